package com.sytetor.core.base;

/**
 * Marker of the model side of a screen contract.
 */
public interface BaseModel {
}
