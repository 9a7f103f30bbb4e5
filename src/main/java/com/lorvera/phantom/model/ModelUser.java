package com.lorvera.phantom.model;

/**
 * The user as StorageUtil stores it: the same object as ModelUserInfo.
 */
public class ModelUser extends ModelUserInfo {
}
