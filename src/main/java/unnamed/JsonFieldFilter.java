/*
 * A fastjson property filter that keeps a property only when a field of that name is declared on
 * the bean class or on one of its ancestors below Object.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * 序列化时只保留 bean 类（及其父类）声明的字段，getter 推出的其他属性不输出
 */
class JsonFieldFilter implements PropertyFilter {

    private final Class<?> beanClass;

    JsonFieldFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        // getDeclaredField also finds private fields. For a getter getFullName with no fullName
        // field, every class up the chain is tried, apply returns false, and fullName is left out
        // of the output.
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(name);
                return true;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return false;
    }
}
