// Stand-in for FlycoRoundView (com.flyco.roundview), not served by any registry here: a plain LinearLayout.
package com.flyco.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
