/*
 * Writes install, app-open, download and ad records to remote database tables, each built from
 * device model, the manufacturer setting, package name and, except for installs, app version. A
 * random install id is created once and kept in the activity's private preferences. getSavedUUID
 * reads it back for open records, so logAppInstallDetails must run first for the first open to
 * carry the id. Each logger catches its own exceptions and passes the message to fca.log instead
 * of throwing.
 */
package com.lanvefen.pronunciation.extension

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.constants.SettingConstants
import com.lanvefen.pronunciation.firebase.GAdmob
import com.lanvefen.pronunciation.firebase.GDownload
import com.lanvefen.pronunciation.firebase.GInstallLog
import com.lanvefen.pronunciation.firebase.GOpenLog
import com.lanvefen.pronunciation.firebase.secret
import java.util.UUID

/**
 * Returns the stored install id, or an empty string when none is saved or reading preferences
 * throws; the install logger treats empty as "not yet logged".
 */
fun MainActivity.getSavedUUID(): String {
    return try {
        val sharedPreferences = getPreferences(Context.MODE_PRIVATE)
        sharedPreferences.getString("key_uuid", "") ?: ""
    } catch (_: Exception) {
        ""
    }
}

@SuppressLint("HardwareIds")
fun MainActivity.getCountry(): String {
    return try {
        // A missing telephony service makes this cast throw, which the catch turns into an empty
        // string.
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.networkCountryIso
    } catch (_: Exception) {
        ""
    }
}

@SuppressLint("HardwareIds")
fun MainActivity.logAppInstallDetails() {
    // The block runs only while no id is stored, so at most one install record is written per
    // saved id.
    if (getSavedUUID().isEmpty()) {
        val installId = UUID.randomUUID().toString()
        val timeStamp = System.currentTimeMillis()
        val deviceName = Build.MODEL
        val sharedPreferences = getPreferences(Context.MODE_PRIVATE)
        // The id is saved before the remote write and outside the try, so later calls skip this
        // block whatever the write's outcome.
        sharedPreferences.edit().putString("key_uuid", installId).apply()
        try {
            val manufacturer = SettingConstants.manufacturer
            val appPackageName = packageName
            val country = getCountry()
            val referrerUrl = "referrerUrl"

            val data = GInstallLog(installId, timeStamp, manufacturer, deviceName, appPackageName,
                country, referrerUrl)
            // Keyed by the install id, matching the id that later open records carry.
            secret.refGInstallLogsTbl.child(installId).setValue(data).addOnSuccessListener {
            }
        } catch (e: Exception) {
            // Only synchronous exceptions reach this catch; the write's own outcome is seen just
            // through the empty success listener, so a rejected write is not logged.
            fca.log(e.message.toString())
        }
    }
}

@Suppress("DEPRECATION")
@SuppressLint("HardwareIds")
fun MainActivity.logAppOpenDetails() {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val timeStamp = System.currentTimeMillis()
        // Produces text of the form "MODEL (versionName)", e.g. model plus " (2.1)".
        val deviceInfo = Build.MODEL + " (" + versionName + ")"

        val manufacturer = SettingConstants.manufacturer
        // Empty when no install has been logged yet, so such an open record carries no id.
        val u = getSavedUUID()
        val appPackageName = packageName

        val data = GOpenLog(timeStamp, manufacturer, deviceInfo, u, appPackageName)
        // Records are keyed by millisecond timestamp, so two opens in the same millisecond
        // overwrite one record.
        secret.refGOpenLogsTbl.child(timeStamp.toString()).setValue(data).addOnSuccessListener {
        }
    } catch (e: Exception) {
        fca.log(e.message.toString())
    }
}

@SuppressLint("HardwareIds")
fun MainActivity.logDownload(type: Int = 0) {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val timeStamp = System.currentTimeMillis()
        val deviceInfo = Build.MODEL + " (" + versionName + ")"

        val manufacturer = SettingConstants.manufacturer
        val appPackageName = packageName

        // first and third constructor arguments keep their defaults
        val data = GDownload(
            t = type, dman = manufacturer, dmod = deviceInfo,
            pname = appPackageName
        )
        // type is stored in the t field. Records are keyed by millisecond timestamp, so
        // same-millisecond writes replace each other.
        secret.refGDownloadsTbl.child(timeStamp.toString()).setValue(data).addOnSuccessListener {
        }
    } catch (e: Exception) {
        fca.log(e.message.toString())
    }
}

/**
 * Mirrors logDownload in fields and keying but writes to the ad table; type defaults to 0.
 */
@SuppressLint("HardwareIds")
fun MainActivity.logAdmob(type: Int = 0) {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val timeStamp = System.currentTimeMillis()
        val deviceInfo = Build.MODEL + " (" + versionName + ")"

        val manufacturer = SettingConstants.manufacturer
        val appPackageName = packageName

        // first and third constructor arguments keep their defaults
        val data = GAdmob(
            t = type, dman = manufacturer, dmod = deviceInfo,
            pname = appPackageName
        )
        secret.refGAdmobTbl.child(timeStamp.toString()).setValue(data).addOnSuccessListener {
        }
    } catch (e: Exception) {
        fca.log(e.message.toString())
    }
}
