package com.brirador.rcwz.mvp;

/**
 * A data source a presenter owns; presenters create it from their second type argument.
 */
public interface IMvpModel {
}
