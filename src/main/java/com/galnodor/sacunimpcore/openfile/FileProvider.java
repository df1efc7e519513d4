package com.galnodor.sacunimpcore.openfile;

/**
 *        打开本地文件
 */
public class FileProvider extends androidx.core.content.FileProvider {

}
