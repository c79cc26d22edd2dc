package service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Runs while the LED board plays; PlayHandler's message 2 stops it. */
class LedPlayService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}
