/*
 * Immutable once built: the constructor copies the builder's four values, so later builder calls
 * do not change a config that is already built.
 */
package unnamed;

/**
 * 调试日志的配置：是否输出、最低级别（android.util.Log 的优先级）、默认 tag、单段最大长度。
 */
public class LogConfig {
    private final boolean enabled;
    private final int level;
    private final int maxLength;
    private final String tag;

    private LogConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.level = builder.level;
        this.maxLength = builder.maxLength;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    /** 单段日志的最大字符数，不大于 0 时不分段 */
    public int getMaxLength() {
        return maxLength;
    }

    /** 调用方未给 tag 时使用的 tag */
    public String getTag() {
        return tag;
    }

    /**
     * The defaults are enabled, level 0, maxLength 0 and no tag. With level 0 every
     * android.util.Log priority passes LogFilter, because the lowest priority, VERBOSE, is 2.
     */
    public static class Builder {
        private boolean enabled = true;
        private int level;
        private int maxLength;
        private String tag;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each build returns a new config, so one builder can produce several configs as its
         * values change.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
