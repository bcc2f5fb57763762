package com.nornetia.qram.backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Stand-in for the bank backend's captcha generator: draws the captcha text as a PNG with
 * java.awt in headless mode and gives it as standard Base64, which the app decodes with
 * android.util.Base64 (DEFAULT) and BitmapFactory.decodeByteArray. The glyphs are drawn from a
 * 5x7 dot pattern, so no system font is needed.
 */
final class CaptchaImage {
    /** Letters and digits that can't be mistaken for one another. */
    static final String ALPHABET = "ACEFHKMNPRTXY2345789";

    private static final String[] GLYPHS = {
        // A        C        E        F        H        K        M        N        P        R
        "01110100011000111111100011000110001", "01111100001000010000100001000001111",
        "11111100001000011110100001000011111", "11111100001000011110100001000010000",
        "10001100011000111111100011000110001", "10001100101010011000101001001010001",
        "10001110111010110101100011000110001", "10001110011010110011100011000110001",
        "11110100011000111110100001000010000", "11110100011000111110101001001010001",
        // T        X        Y        2        3        4        5        7        8        9
        "11111001000010000100001000010000100", "10001100010101000100010101000110001",
        "10001100010101000100001000010000100", "01110100010000100110010001000011111",
        "11110000010000101110000010000111110", "00010001100101010010111110001000010",
        "11111100001111000001000011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100",
    };

    private CaptchaImage() {
    }

    static String randomText(Random random, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) text.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return text.toString();
    }

    static String pngBase64(String text, Random random) {
        System.setProperty("java.awt.headless", "true");
        int scale = 4;
        int width = 24 + text.length() * 7 * scale, height = 56;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 60; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.fillRect(random.nextInt(width), random.nextInt(height), 2, 2);
        }
        for (int c = 0; c < text.length(); c++) {
            String glyph = GLYPHS[ALPHABET.indexOf(text.charAt(c))];
            AffineTransform saved = g.getTransform();
            int x0 = 12 + c * 7 * scale, y0 = 14 + random.nextInt(8) - 4;
            g.rotate((random.nextDouble() - 0.5) * 0.5, x0 + 2.5 * scale, y0 + 3.5 * scale);
            g.setColor(new Color(20 + random.nextInt(60), 30 + random.nextInt(60), 90 + random.nextInt(100)));
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph.charAt(row * 5 + col) == '1') g.fillRect(x0 + col * scale, y0 + row * scale, scale, scale);
                }
            }
            g.setTransform(saved);
        }
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(90 + random.nextInt(100), 90 + random.nextInt(100), 90 + random.nextInt(100)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.dispose();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain one-colour PNG (notification banners the seed points at). */
    static byte[] banner(int rgb, int width, int height) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
