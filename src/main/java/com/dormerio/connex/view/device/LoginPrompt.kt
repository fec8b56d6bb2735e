/*
 * Confirm action for a popup that opens the login screen with a plain startActivity from the
 * stored context, asking for no result, unlike LoginForResult.
 */
package com.dormerio.connex.view.device

import android.content.Context
import android.content.Intent
import com.dormerio.connex.view.mine.login.LoginActivity

internal class LoginPrompt(
    private val ctx: Context
) : (android.widget.TextView, com.lxj.xpopup.core.BasePopupView) -> Unit {

    override fun invoke(tvConfirm: android.widget.TextView, ppw: com.lxj.xpopup.core.BasePopupView) {
        ctx.startActivity(Intent(ctx, LoginActivity::class.java))
    }
}
