/*
 * A single pass copies non-capital characters as they are and lowercases each capital.
 */
package unnamed;

import android.text.TextUtils;

// 把驼峰写法的键名转成下划线写法，如 userId -> user_id
public class TextTransformer {
    public static String transform(String key) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        StringBuilder result = new StringBuilder(key.length() + 4);
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (Character.isUpperCase(c)) {
                // No underscore is added before a leading capital or after an existing underscore.
                // UserId gives user_id and user_Name stays user_name, while each capital in userID
                // gets its own underscore, giving user_i_d.
                if (i > 0 && key.charAt(i - 1) != '_') {
                    result.append('_');
                }
                result.append(Character.toLowerCase(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
