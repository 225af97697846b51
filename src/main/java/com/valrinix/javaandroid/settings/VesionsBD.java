package com.valrinix.javaandroid.settings;

/**
 * Database version numbers; they are instance fields, so reading them needs an instance.
 */
public class VesionsBD {
    // Версия БД для ListVideo
    public final int ListVideoShow = 2;



    // Версия БД для Tab
    public final int Tab = 2;
}
