// Stand-in for Minecraft's NativeImage.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    public NativeImage(int width, int height, boolean zeroed) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public int m_84982_() { return image.getWidth(); }
    public int m_85084_() { return image.getHeight(); }
    public int m_84985_(int x, int y) { return image.getRGB(x, y); }
    public void m_84988_(int x, int y, int pixel) { image.setRGB(x, y, pixel); }
    /**
     * Frees nothing here, while Minecraft's NativeImage frees its native pixel memory.
     */
    public void close() {}

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        int width = read.getWidth(), height = read.getHeight();
        NativeImage image = new NativeImage(width, height, false);
        image.image.setRGB(0, 0, width, height, read.getRGB(0, 0, width, height, null, 0, width), 0, width);
        return image;
    }

    public byte[] m_85121_() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
