// Stand-in for the expandable-fab library (com.nambimobile.widgets.efab), not served by any registry here: a plain FloatingActionButton.
package com.nambimobile.widgets.efab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabOption(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs)
