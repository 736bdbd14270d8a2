package com.base.core.ui.mvp;

/**
 * Model side of a screen's presenter.
 */
public interface BaseModel {
}
