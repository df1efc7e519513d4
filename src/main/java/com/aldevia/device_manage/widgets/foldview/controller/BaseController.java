package com.aldevia.device_manage.widgets.foldview.controller;

/** The root of the folding list's view controllers: each makes and fills the views of one row. */
public abstract class BaseController {

    /** The layout of the row. */
    public abstract int layout();
}
