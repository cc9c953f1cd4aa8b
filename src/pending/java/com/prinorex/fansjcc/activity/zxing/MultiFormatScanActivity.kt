package com.prinorex.fansjcc.activity.zxing

import android.content.Intent
import com.prinorex.fansjcc.vision.ImageAnalyzer
import com.prinorex.fansjcc.scanner.ScanAnalyzer
import com.prinorex.fansjcc.scanoptions.ScanOptions
import com.prinorex.fansjcc.scanresult.BarcodeResult
import com.prinorex.fansjcc.scanresultholder.ImageResult
import com.king.camera.scan.b
import com.king.zxing.BarcodeCameraScanActivity

/**
 * 描述：二维码扫描
 */
class MultiFormatScanActivity : BarcodeCameraScanActivity() {
    override fun L(): Int {
        return super.L()
    }

    override fun N(cameraScan: b<BarcodeResult>) {
        super.N(cameraScan)
        cameraScan.i(false)
    }
    /***
     * 设置解析配置参数
     */
    override fun H(): ImageAnalyzer<BarcodeResult> {
        // Multi-format and try-harder widen the codes accepted, at the cost of slower analysis per
        // frame.
        val options = ScanOptions()
        options.setMultiFormat(true)
        options.setTryHarder(true)
        return ScanAnalyzer(options)
    }

    /**
     * 解析结果回调
     */
    override fun v(result: ImageResult<BarcodeResult>) {
        J().f(true)
        // The decoded text goes back to the caller with RESULT_OK, and the screen closes after the
        // first result.
        val returnIntent = Intent()
        returnIntent.putExtra(b.b, result.result.text)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
