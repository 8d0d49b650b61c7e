package com.alvito.base.model;

/**
 * Model层的顶层接口回调
 */
public interface IBaseModelListener {

}
