package com.syvetor.business.statistics;

/**
 * 统计属性 bean 的基类，字段用 {@link AutoSensorsField} 标出属性名
 */
public abstract class BaseStatisticsBean {
}
