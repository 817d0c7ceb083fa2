package com.brivitra.commons;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

/**
 * Stand-in of the maker's commons library: QR codes drawn by zxing.
 */
public class QrcodeUtils {

    private static final int SIZE = 300;

    /**
     * 生成内容的二维码，返回 data:image/png;base64,... 字符串
     */
    public static String createQrcode(String content) throws WriterException, IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE), "PNG", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
