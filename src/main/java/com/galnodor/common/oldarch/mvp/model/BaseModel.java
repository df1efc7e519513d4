package com.galnodor.common.oldarch.mvp.model;

/**
 * Model基类
 */
public interface BaseModel {
}
