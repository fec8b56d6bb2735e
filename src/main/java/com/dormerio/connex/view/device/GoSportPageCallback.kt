/*
 * Handles the result of a person-info lookup. It hides the loading indicator of the fragment's
 * host, if there is one. It then opens the sports screen when usable profile data came back, and
 * otherwise opens the person-info entry screen.
 */
package com.dormerio.connex.view.device

import android.content.Intent
import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.utils.BaseDataSport
import com.zenvoria.module_sport.view.SportsActivity
import com.zenvoria.module_sport.view.sport_person_info.SportPersonInfoActivity

internal class GoSportPageCallback(
    private val fragment: DeviceFragment
) : (Boolean, PersonInfoBean?, String) -> Unit {

    override fun invoke(ok: Boolean, bean: PersonInfoBean?, msg: String) {
        fragment.baseAc?.dismissLoading()
        // A missing bean, a failed call or a height of 0 or below all send the user to enter their
        // info instead.
        if (ok && bean != null && bean.height > 0) {
            BaseDataSport.uploadSport = true
            // Age, height, sex and weight are copied into a new bean with 0 as its first argument,
            // and that bean becomes the shared default.
            BaseDataSport.defaultPersonInfo = PersonInfoBean(
                0,
                bean.age,
                bean.height,
                bean.sex,
                bean.weight
            )
            fragment.startActivity(Intent(fragment.context, SportsActivity::class.java))
        } else SportPersonInfoActivity.start(fragment.requireContext())
    }
}
