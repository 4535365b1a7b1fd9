/*
 * Shows a dialog that cannot be cancelled and fills its texts from params and the three settable
 * fields, then measures where the red pocket and exp icons sit in the window. Set buttonText,
 * balanceDesc and showExp before showing, since only onStart reads them. On show, the measured
 * rects go to the balance view's animation. On dismiss, the rects are measured again and handed to
 * whichever callback the pressed button chose.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

class NewUserRedPocketSuccessDialog(activity: Activity) : AnimationDialog3(activity) {
    private var balanceView: DramaBalanceView? = null
    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var titleIv: ImageView? = null
    private var expIv: ImageView? = null
    private var redPocketIv: ImageView? = null
    private var balanceNumTv: TextView? = null
    private var balanceUnitTv: TextView? = null
    private var expNumTv: TextView? = null
    private var expUnitTv: TextView? = null
    private var balanceDescTv: TextView? = null
    private var goTv: TextView? = null
    /**
     * Set by the go or close button right before dismiss, then invoked in onDismiss with the red
     * pocket rect and then the exp icon rect; while null, nothing is called.
     */
    private var onCallback : TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Each rect holds x and y in window coordinates, then width and height, as built by
     * getViewRect; it stays null until measured or when the view had no size.
     */
    private var expIconRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setButtonText method
     * below; the next two properties do the same.
     */
    @set:JvmName("assignButtonText")
    var buttonText: String = ""
    @set:JvmName("assignBalanceDesc")
    var balanceDesc: String = ""
    @set:JvmName("assignShowExp")
    var showExp: Boolean = false

    fun setButtonText(text: String) { buttonText = text }

    fun setBalanceDesc(desc: String) { balanceDesc = desc }

    fun setShowExp(show: Boolean) { showExp = show }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun initView() {
        super.initView()
        // With back presses and outside touches disabled, the dialog closes through the go or
        // close buttons, and each of them sets onCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleIv = findViewById(R.id.iv_title)
        redPocketIv = findViewById(R.id.iv_red_pocket)
        balanceNumTv = findViewById(R.id.tv_balance_num)
        balanceUnitTv = findViewById(R.id.tv_balance_unit)
        expIv = findViewById(R.id.iv_exp)
        expNumTv = findViewById(R.id.tv_exp_num)
        expUnitTv = findViewById(R.id.tv_exp_unit)
        balanceDescTv = findViewById(R.id.tv_balance_desc)
        goTv = findViewById(R.id.iv_go)
        // These default texts are set again in onStart.
        goTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceUnitTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goTv?.setOnClickListener {
            this.onCallback = this.onCancel
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissWithCallback() }
        balanceView = findViewById(R.id.drama_balance_view)
        // Clicks on the balance view are turned off inside this dialog.
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    private fun dismissWithCallback() {
        onCallback = this.onConfirm
        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        //奖励数量
        val revealedParams = params
        if (revealedParams != null) {
            // Prefixes the amount with a plus sign, so a balanceAmount of 50 shows as +50.
            balanceNumTv?.setText("+" + revealedParams.balanceAmount)
            balanceUnitTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The exp row shows only when showExp is true; otherwise its three views are GONE and
            // no exp rect is measured later.
            if(showExp){
                expIv?.visibility = View.VISIBLE
                expNumTv?.visibility = View.VISIBLE
                expUnitTv?.visibility = View.VISIBLE
                expNumTv?.setText("+" + revealedParams.expAmount)
                expUnitTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                expIv?.visibility = View.GONE
                expNumTv?.visibility = View.GONE
                expUnitTv?.visibility = View.GONE
            }
        }
        // An empty balanceDesc or buttonText falls back to the decoded default text.
        if (balanceDesc.isNotEmpty()) {
            balanceDescTv?.setText(balanceDesc)
        } else {
            balanceDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (buttonText.isNotEmpty()) {
            goTv?.setText(buttonText)
        } else {
            goTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Returns x and y in window coordinates plus width and height, so a 120x80 view at (40, 300)
     * gives [40, 300, 120, 80]; it returns null if either size is zero, as before layout.
     */
    private fun getViewRect(view: View): IntArray? {
        val intArr = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(intArr)
            return intArrayOf(intArr[0], intArr[1], view.width, view.height)
        }
        return null
    }

    /**
     * Measures the icons once the dialog is shown, then starts the balance view update only when
     * params, the animation container and the balance view all exist; a rect is passed as null if
     * its view has no size yet.
     */
    override fun onShow() {
        super.onShow()
        if (this.showExp) {
            if (this.expIv != null) {
                this.expIconRect = getViewRect(this.expIv!!)
            }
        }
        if (this.redPocketIv != null) {
            this.redPocketRect = getViewRect(this.redPocketIv!!)
        }
        val revealedParams = params
        if (revealedParams != null && this.aniContainer != null && this.balanceView != null) {
            this.balanceView?.updateBalance(this.aniContainer!!, expIconRect, redPocketRect, revealedParams)
        }
    }

    /**
     * The rects are measured again here so the callback gets current positions; when showExp is
     * false, the exp rect keeps its value from onShow.
     */
    override fun onDismiss() {
        if (redPocketIv != null) {
            redPocketRect = getViewRect(redPocketIv!!)
        }
        if (showExp) {
            if (this.expIv != null) {
                this.expIconRect = getViewRect(this.expIv!!)
            }
        }
        // The arguments go red pocket rect first, then exp icon rect.
        onCallback?.let { it.invoke(redPocketRect, expIconRect) }
        super.onDismiss()
    }
}
