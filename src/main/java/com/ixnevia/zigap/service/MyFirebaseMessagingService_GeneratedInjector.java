package com.ixnevia.zigap.service;

/** Hilt's members injector of MyFirebaseMessagingService, which its service component implements. */
public interface MyFirebaseMessagingService_GeneratedInjector {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
