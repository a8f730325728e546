package unnamed;

// CallbackRegistrar 登记的回调
public interface ActionCallback {
}
