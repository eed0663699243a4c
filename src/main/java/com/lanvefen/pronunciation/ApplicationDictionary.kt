/*
 * Application subclass whose onCreate only calls the superclass, adding no setup.
 */
package com.lanvefen.pronunciation

import android.app.Application

class ApplicationDictionary : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
