package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's plain screens: an AppCompat activity. */
abstract class BaseActivity : AppCompatActivity()
