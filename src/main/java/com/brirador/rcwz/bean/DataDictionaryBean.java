package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * An entry of a data dictionary (asset types, material usages). Fields as the server names them.
 */
public class DataDictionaryBean implements Serializable {
    public String ParamValue;
    public String ParamValueName;
    public int ParamFlag;
    public int Status;
}
