package unnamed;

// PendingState 暂存的监听器
public interface PendingListener {
}
