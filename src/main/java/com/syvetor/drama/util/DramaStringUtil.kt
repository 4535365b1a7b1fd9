/*
 * Builds SpannableStrings from decoded text with one or two tappable ranges, each routing to a
 * page through DramaRouterPath and reporting the tap to the Sensors analytics helper. Every linked
 * range gets three spans over the same bounds: a ClickableSpan subclass that navigates, a
 * NoUnderlineSpan that removes the underline, and a ForegroundColorSpan with a decoded color. The
 * three builders differ in how many ranges they mark and in whether the bounds are fixed numbers
 * or come from the lengths of decoded marker strings. Each call returns a new string with new span
 * objects, so calls share no state.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {

    /**
     * Tapping opens the primary page and then logs the click on the tapped view; SecondRouteSpan
     * and ThirdRouteSpan behave the same way.
     */
    class FirstRouteSpan: ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            DramaRouterPath.navigateToPrimaryPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class SecondRouteSpan: ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            DramaRouterPath.navigateToPrimaryPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class ThirdRouteSpan: ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            DramaRouterPath.navigateToPrimaryPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Works like the earlier route spans but opens the secondary page; FifthRouteSpan behaves the
     * same way.
     */
    class FourthRouteSpan: ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            DramaRouterPath.navigateToSecondaryPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class FifthRouteSpan: ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            DramaRouterPath.navigateToSecondaryPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // Keeps the link color but removes the underline.
    class NoUnderlineSpan: UnderlineSpan() {
        /**
         * ClickableSpan's default draw state turns underlining on, and this override switches it
         * off again for the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

    }

    fun buildSingleLinkText(): SpannableString {
        return SpannableString(StringDecoder.decode(byteArrayOf(),byteArrayOf())).let {
            // Bounds 2 to 10 cover the eight characters at indices 2 through 9, so the decoded
            // text must be at least 10 characters long or setSpan throws
            // IndexOutOfBoundsException.
            it.setSpan(FirstRouteSpan(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The INCLUSIVE start flag only matters when text is inserted, and a SpannableString's
            // text cannot change, so this span covers the same range as the other two.
            it.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Color.parseColor throws IllegalArgumentException if the decoded value is not a color
            // string it recognizes, and the whole build then fails.
            it.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it
        }
    }

    fun buildFixedDualLinkText(): SpannableString {
        return SpannableString(StringDecoder.decode(byteArrayOf(),byteArrayOf())).run {
            setSpan(ThirdRouteSpan(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second range, 11 to 19, leaves index 10 between the two links unlinked and needs
            // text at least 19 characters long.
            setSpan(FourthRouteSpan(), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), 11, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this
        }
    }

    fun buildDualLinkText(): SpannableString {
        // Span bounds are the lengths of the decoded marker strings.
        return SpannableString(StringDecoder.decode(byteArrayOf(),byteArrayOf())).run {
            val firstStartIndex = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
            val firstEndIndex = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
            // For example, marker lengths 3 and 9 link indices 3 through 8; if the start length is
            // greater than the end length, setSpan throws.
            setSpan(SecondRouteSpan(), firstStartIndex, firstEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), firstStartIndex, firstEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))), firstStartIndex, firstEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second link's bounds come from two more decoded markers in the same way, and
            // both must stay within the text length.
            val secondStartIndex = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
            val secondEndIndex = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
            setSpan(FifthRouteSpan(), secondStartIndex, secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), secondStartIndex, secondEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))), secondStartIndex, secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // run returns the same SpannableString with all six spans attached.
            this
        }

    }
}
