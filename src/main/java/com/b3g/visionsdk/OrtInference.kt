/*
 * Loads ONNX Runtime sessions from model files and caches them by absolute path, converts bitmaps
 * into planar NCHW float tensors for two model layouts, and runs single-input inference that
 * returns the first output flattened together with its shape. A caller gets a session from
 * session(), builds the input with one of the bitmap converters, then passes that shape and data
 * to runFloat. The session map is shared state, guarded by synchronizing on the map itself.
 * releaseAll closes the cached sessions and empties the map.
 */
package com.b3g.visionsdk

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.nio.FloatBuffer

/**
 * 封装 OrtSession 生命周期：
 *  - 单例缓存，按 modelPath 复用
 *  - 设置 intra_op_num_threads
 *  - 提供 [bitmapToArcFaceInput] / [bitmapToCrnnInput] 把 Bitmap 转成模型需要的 NCHW 张量
 *  - 提供 [runFloat] 执行推理返回展平的 float[] 与输出形状
 *
 * 错误处理：
 *  - 任何异常捕获并打日志，返回 null，不让推理线程崩溃
 *  - 模型文件不存在 → 日志告警 + 返回 null
 */
object OrtInference {

    private const val TAG = "VisionSDK.Ort"
    /**
     * Created on first use and shared by every session and every input tensor.
     */
    private val env: OrtEnvironment by lazy { OrtEnvironment.getEnvironment() }
    /**
     * Values can be null when the file was missing or loading threw.
     */
    private val sessions = mutableMapOf<String, OrtSession?>()

    fun session(modelPath: File, threads: Int = 2): OrtSession? {
        val key = modelPath.absolutePath
        return synchronized(sessions) {
            // getOrPut treats a stored null as absent, so a path that failed before is checked and
            // loaded again on the next call.
            sessions.getOrPut(key) {
                if (!modelPath.exists()) {
                    Log.w(TAG, "Model not found: $key")
                    null
                } else try {
                    val opts = OrtSession.SessionOptions().apply {
                        setIntraOpNumThreads(threads)
                        setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
                    }
                    val s = env.createSession(modelPath.absolutePath, opts)
                    Log.i(TAG, "Loaded ${modelPath.name} (in=${s.inputInfo.keys.firstOrNull() ?: "?"}, out=${s.outputInfo.keys.firstOrNull() ?: "?"})")
                    s
                } catch (t: Throwable) {
                    Log.e(TAG, "session() failed for $key: ${t.message}", t)
                    null
                }
            }
        }
    }

    /**
     * 以单个 float 输入执行推理。
     * 返回首个输出的展平数据与其形状；首个输出不是张量或出错时返回 null。
     */
    fun runFloat(session: OrtSession, inputName: String, shape: LongArray, data: FloatArray): Pair<FloatArray, LongArray>? {
        return try {
            // Both use blocks close their native resources, but only after the output has been
            // copied into a plain FloatArray, so the returned pair stays valid.
            OnnxTensor.createTensor(env, FloatBuffer.wrap(data), shape).use { input ->
                session.run(mapOf(inputName to input)).use { result ->
                    val out = result[0] as? OnnxTensor ?: return null
                    val outShape = out.info.shape
                    val flat = flattenToFloatArray(out.value)
                    Pair(flat, outShape)
                }
            }
        } catch (t: Throwable) {
            Log.e(TAG, "runFloat failed: ${t.message}", t)
            null
        }
    }

    /**
     * 把 Bitmap 转成 ArcFace 输入张量 (1, 3, 112, 112) float32。
     * 预处理：RGB + (p - 127.5) / 127.5，范围 [-1, 1]。
     */
    fun bitmapToArcFaceInput(bitmap: Bitmap): Pair<LongArray, FloatArray> {
        // Other sizes are stretched to 112x112 with filtering, so the aspect ratio is not kept.
        val src = if (bitmap.width == 112 && bitmap.height == 112) bitmap
                  else Bitmap.createScaledBitmap(bitmap, 112, 112, true)
        val pixels = IntArray(112 * 112)
        src.getPixels(pixels, 0, 112, 0, 0, 112, 112)
        val floats = FloatArray(3 * 112 * 112)
        val plane = 112 * 112
        for (y in 0 until 112) {
            for (x in 0 until 112) {
                val p = pixels[y * 112 + x]
                // Pixels are packed ARGB ints, and the alpha byte is ignored.
                val r = (p shr 16) and 0xFF
                val g = (p shr 8) and 0xFF
                val b = p and 0xFF
                // The red plane starts at 0, green at plane and blue at 2 * plane. For example, a
                // channel value of 255 gives 1.0 and 0 gives -1.0.
                val base = y * 112 + x
                // 通道顺序：RGB
                floats[base] = (r - 127.5f) / 127.5f
                floats[plane + base] = (g - 127.5f) / 127.5f
                floats[2 * plane + base] = (b - 127.5f) / 127.5f
            }
        }
        return Pair(longArrayOf(1, 3, 112, 112), floats)
    }

    /**
     * 把 Bitmap 转成 CRNN 输入张量 (1, 1, 48, 192) float32。
     * 预处理：按高度 48 等比缩放（宽度限制在 16..192），灰度化，p / 255，范围 [0, 1]；
     * 右侧未占用的部分填充 1.0。
     */
    fun bitmapToCrnnInput(bitmap: Bitmap): Pair<LongArray, FloatArray> {
        val targetH = 48
        // A 300x100 bitmap gives 144, a 1000x50 bitmap is clamped to 192, and a 20x100 bitmap is
        // clamped up from 9.6 to 16; toInt truncates.
        val targetW = (bitmap.width * targetH.toDouble() / bitmap.height).coerceIn(16.0, 192.0).toInt()

        val src = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
        // The buffer is always 192 wide and prefilled with 1.0, so columns from targetW to 191
        // keep that padding.
        val floats = FloatArray(targetH * 192) { 1f }
        val pixels = IntArray(targetW * targetH)
        src.getPixels(pixels, 0, targetW, 0, 0, targetW, targetH)

        for (y in 0 until targetH) {
            for (x in 0 until targetW) {
                val p = pixels[y * targetW + x]
                val r = (p shr 16) and 0xFF
                val g = (p shr 8) and 0xFF
                val b = p and 0xFF
                val gray = (0.299f * r + 0.587f * g + 0.114f * b)
                // Rows use a stride of 192, not targetW, so each scaled row lands at the start of
                // its padded row.
                val idx = y * 192 + x
                floats[idx] = gray / 255f
            }
        }
        // The reported width is 192 whatever targetW was.
        return Pair(longArrayOf(1, 1, targetH.toLong(), 192), floats)
    }

    /**
     * Walks nested arrays depth-first, which gives row-major order to match the output shape; only
     * FloatArray leaves, boxed numbers and object arrays add values.
     */
    private fun flattenToFloatArray(value: Any): FloatArray {
        val list = mutableListOf<Float>()
        fun walk(v: Any?) {
            when (v) {
                is FloatArray -> list.addAll(v.toList())
                is Array<*> -> v.forEach { walk(it) }
                is Number -> list.add(v.toFloat())
                else -> {}
            }
        }
        walk(value)
        return list.toFloatArray()
    }

    fun releaseAll() {
        synchronized(sessions) {
            // After clearing, the next session() call for a path loads the model from disk again.
            sessions.values.forEach { it?.close() }
            sessions.clear()
        }
    }
}
