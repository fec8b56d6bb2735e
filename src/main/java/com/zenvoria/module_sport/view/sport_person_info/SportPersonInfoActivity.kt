/*
 * Collects the user's height, weight, age and sex for the sport profile, checks the values as they
 * are typed and saves them through SportRepository. initView sets up the input filter, click
 * listeners and text watchers, then reads the edit flag; in edit mode it fetches the stored
 * profile and fills the fields from BaseDataSport.defaultPersonInfo. Every change to the three
 * fields runs checkBtEnable, which decides whether the complete button is enabled. Tapping that
 * button builds a PersonInfoBean with weight in thousandths, caches it in BaseDataSport and sends
 * it. After a successful save, a first-time entry opens SportsActivity before finishing, while
 * edit mode just finishes.
 */
package com.zenvoria.module_sport.view.sport_person_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.PersonInfoBean
import com.zenvoria.module_sport.databinding.ActivitySportPersonInfoxBinding
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.BaseDataSport
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.zenvoria.module_sport.view.BaseSportAc
import com.zenvoria.module_sport.view.SportsActivity
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.ScreenAdaptUtil
import com.dormerio.lib_connect.model.CommandBean
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportPersonInfoActivity :
    BaseSportAc<ActivitySportPersonInfoxBinding>() {

    val TAG = SportPersonInfoActivity::class.java.name

    companion object {
        /**
         * Written by startWithEdit and read by intentExtras, so both must keep using this same
         * key.
         */
        private const val EXTRA_IS_EDIT = "isEdit"

        /**
         * 跳转到此界面
         * @param context Context
         */
        @JvmStatic
        fun start(context: Context) {
            // No edit extra is added here, so intentExtras reads false and the screen behaves as a
            // first-time entry.
            context.startActivity(Intent(context, SportPersonInfoActivity::class.java))
        }

        /**
         * 跳转到此界面，isEdit 为 true 时进行编辑更新
         * @param context Context
         * @param isEdit Boolean
         */
        @JvmStatic
        fun startWithEdit(context: Context, isEdit: Boolean) {
            val bundle = Intent(context, SportPersonInfoActivity::class.java)
            bundle.putExtra(EXTRA_IS_EDIT, isEdit)
            context.startActivity(bundle)
        }
    }

    /**
     * Set in intentExtras. It decides whether initData opens the keyboard and whether a successful
     * save also launches SportsActivity.
     */
    var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initContentView(): Int {
        return R.layout.activity_sport_person_infox
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setTranslucentStatus(this)
        ScreenAdaptUtil.setStatusBarIsLight(this, false)
        mDb.etWeight.filters = arrayOf(MoneyInputFilter())
        // The button starts disabled, and only checkBtEnable turns it back on, once all three
        // fields hold in-range values.
        setCompleteEnable(false)
        initListener()
        addKeyBoardView()
        // Male is the default; updatePersonInfo turns a selected ivMan into 1 and anything else
        // into 2.
        mDb.ivMan.isSelected = true
        // The age unit label is hidden when the device language is English.
        mDb.tvAgeUnit.visibility =
            if (Locale.getDefault().language == Locale.ENGLISH.language) View.GONE else View.VISIBLE

        // Runs after the text watchers are attached, so filling the saved values in with setText
        // triggers checkBtEnable and enables the button.
        intentExtras()
    }

    override fun initData() {
        // Reads isEdit, which intentExtras sets at the end of initView; only a first-time entry
        // focuses height and opens the keyboard.
        if (!isEdit) {
            mDb.etHeight.requestFocus()
            showSoftKeyboard(mDb.etHeight)
        }
    }

    private fun initListener() {
        mDb.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // ivMan and ivWoman behave as a pair of radio options: each click selects one and
            // clears the other, and the text labels forward to them.
            ivMan.setOnClickListener {
                ivMan.isSelected = true
                ivWoman.isSelected = false
            }
            tvMan.setOnClickListener {
                ivMan.performClick()
            }
            ivWoman.setOnClickListener {
                ivMan.isSelected = false
                ivWoman.isSelected = true
            }
            tvWoman.setOnClickListener {
                ivWoman.performClick()
            }
            // Exceptions thrown while parsing or saving are logged rather than crashing the
            // screen.
            tvComplete.setOnClickListener {
                try {
                    updatePersonInfo()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.e("bugly-SportPersonInfoActivity", "updatePersonInfo: $ex")
                }
            }
            // Each surrounding view passes taps to its field, moves the cursor to the end of the
            // text and shows the keyboard.
            viewHeight.setOnClickListener {
                etHeight.requestFocus()
                etHeight.setSelection(etHeight.text.toString().length)
                showSoftKeyboard(etHeight)
            }
            viewWeight.setOnClickListener {
                etWeight.requestFocus()
                etWeight.setSelection(etWeight.text.toString().length)
                showSoftKeyboard(etWeight)
            }
            viewAge.setOnClickListener {
                etAge.requestFocus()
                etAge.setSelection(etAge.text.toString().length)
                showSoftKeyboard(viewAge)
            }
        }
    }

    private fun addKeyBoardView() {
        mDb.apply {
            // All three watchers do nothing except rerun validation after each edit.
            etHeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkBtEnable()
                }
            })
            etWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkBtEnable()
                }
            })
            etAge.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkBtEnable()
                }
            })
        }
    }

    override fun onCmdData(commandBean: CommandBean) {

    }

    /**
     * 意图参数
     */
    private fun intentExtras() {
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
        if (isEdit) {
            // The callback's isSuccess, bean and msg are not used; the values come from
            // BaseDataSport.defaultPersonInfo instead.
            SportRepository.getPersonInfo(lifecycleScope) { isSuccess, bean, msg ->
                mDb.apply {
                    BaseDataSport.defaultPersonInfo?.apply {
                        // A height of zero counts as no saved profile, so the fields stay empty.
                        if (height != 0) {
                            // 回填已保存的个人信息
                            lifecycleScope.launch(Dispatchers.Main) {
                                etHeight.setText(height.toString())
                                // Weight is stored in thousandths, so a stored value of 65500 is
                                // shown as 65.5.
                                etWeight.setText((weight / 1000.0).toString())
                                etAge.setText(age.toString())
                                // A sex value other than 1 or 2 leaves both options unselected.
                                ivMan.isSelected = sex == 1
                                ivWoman.isSelected = sex == 2
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查按钮是否可用/显示
     */
    private fun checkBtEnable() {
        // 检查是否输入为空
        var isEnable = true
        // First stage: any empty field disables the button and returns early, so the parsing below
        // never sees empty text.
        mDb.etHeight.text.let {
            if (it.isNullOrEmpty()) isEnable = false
        }
        mDb.etWeight.text.let {
            if (it.isNullOrEmpty()) isEnable = false
        }
        mDb.etAge.text.let {
            if (it.isNullOrEmpty()) isEnable = false
        }
        setCompleteEnable(isEnable)
        if (!isEnable) return
        // 检查数据是否有异常
        val sHeight = mDb.etHeight.text.toString()
        val sWeight = mDb.etWeight.text.toString()
        val sAge = mDb.etAge.text.toString()
        // Second stage: the range checks run in order height, weight, then age, and only the first
        // failing field gets an error. For example, height 180 with weight 0 marks weight and
        // keeps the button disabled.
        if (sHeight.toInt() > 300 || sHeight.toInt() <= 0) {
            mDb.etHeight.error = getString(R.string.sport_error_data_anomaly)
            isEnable = false
        } else if (sWeight.toDouble() > 500 || sWeight.toDouble() <= 0) {
            mDb.etWeight.error = getString(R.string.sport_error_data_anomaly)
            isEnable = false
        } else if (sAge.toInt() > 150 || sAge.toInt() <= 0) {
            mDb.etAge.error = getString(R.string.sport_error_data_anomaly)
            isEnable = false
        }
        // Called a second time so that the range result overrides the enable set after the
        // emptiness check.
        setCompleteEnable(isEnable)
    }

    private fun updatePersonInfo() {
        hideSoftKeyboard()
        val sHeight = mDb.etHeight.text.toString()
        val sWeight = mDb.etWeight.text.toString()
        val sAge = mDb.etAge.text.toString()
        val gender = if (mDb.ivMan.isSelected) 1 else 2
        Log.i(TAG, "height=$sHeight,weight=$sWeight,age=$sAge,gender=$gender")
        // For example, weight "65.5" becomes Math.round(65500.0), which is 65500, matching the
        // division by 1000 used when filling the fields.
        val bean = PersonInfoBean(
            0,
            sAge.toInt(),
            sHeight.toInt(),
            gender,
            Math.round(sWeight.toDouble() * 1000).toInt()
        )
        // Cached before the repository call, so it holds the new values even if the save fails.
        BaseDataSport.defaultPersonInfo = bean
        SportRepository.addPersonInfo(lifecycleScope, bean) { isSuccess, msg ->
            if (isSuccess) {
                // On success uploadSport is flagged; a first-time entry goes on to SportsActivity,
                // and in both cases the screen closes.
                BaseDataSport.uploadSport = true
                if (!isEdit) {
                    startActivity(Intent(this@SportPersonInfoActivity, SportsActivity::class.java))
                }
                finish()
            } else {
                // On failure the screen stays open and the message is shown as a toast.
                msg.showToast()
            }
        }
    }

    private fun setCompleteEnable(isEnable: Boolean) {
        mDb.tvComplete.isEnabled = isEnable
        // A disabled button is drawn at 30% opacity.
        if (isEnable) mDb.tvComplete.alpha = 1f
        else mDb.tvComplete.alpha = 0.3f
    }
}
