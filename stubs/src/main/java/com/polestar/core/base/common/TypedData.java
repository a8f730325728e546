/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a value with a kind. */
package com.polestar.core.base.common;

public class TypedData<T> {
    private int kind;
    private T value;

    public TypedData() {
    }

    public TypedData(int kind) {
        this.kind = kind;
    }

    public TypedData(int kind, T value) {
        this.kind = kind;
        this.value = value;
    }

    public int getKind() {
        return kind;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
