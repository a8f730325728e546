package com.syvetor.business.crashreport;

/**
 * How {@link CrashReporter} asks the person before a report is sent.
 */
public enum ReportingInteractionMode {
    /** A notification tells of the crash; its dialog sends the report. */
    NOTIFICATION
}
