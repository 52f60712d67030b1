package com.nortevik.presentation.features.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nortevik.R
import di.ViewModelFactory

/**
 * Sign-in: opens the service's authorize page (the URL it was started with) in the browser and
 * hands back the redirect that carries the authorization code. Coming back without the redirect
 * cancels the sign-in.
 */
class AuthorizationActivity : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelFactory

    private var browserOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)
        // The activity only relays the code; its factory serves no view model of its own.
        viewModelFactory = ViewModelFactory(emptyMap())
        browserOpened = savedInstanceState?.getBoolean(BROWSER_OPENED) ?: false
        if (!browserOpened) {
            startActivity(Intent(Intent.ACTION_VIEW, intent.data))
        }
    }

    /** The browser returning to the redirect. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setResult(Activity.RESULT_OK, Intent().setData(intent.data))
        finish()
    }

    override fun onPause() {
        super.onPause()
        browserOpened = true
    }

    override fun onResume() {
        super.onResume()
        if (browserOpened && !isFinishing) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BROWSER_OPENED, browserOpened)
    }

    private companion object {
        const val BROWSER_OPENED = "browser_opened"
    }
}
