package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    private final TaskManager taskManager;

    private final SquirePestControl pestControl;

    static {
        initConstants();
        initStrings();
    }

    private static String[] strings;

    private static int[] constants;

    private static void initConstants() {
        constants = new int[8];
        constants[0] = (0x7b ^ 0x18) & ~(0x20 ^ 0x43);
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 0x4e ^ 0x7f ^ (0x5b ^ 0x6e);
        constants[5] = -(~0x4128 & 0x5b3d) & (~0x40a9 & 0x5bbf);
        constants[6] = 0x29 ^ 0x2c;
        constants[7] = 0x45 ^ 0x38 ^ (0xe0 ^ 0x95);
    }

    // Decodes a string constant with the digest-derived key of the given cipher.
    private static String decryptCipher(String parameterA, String parameterB) {
        try {
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(MessageDigest.getInstance("").
                            digest(parameterB.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decodes a string constant with DES, keyed by the first 8 bytes of a digest.
    private static String decryptDes(String parameterA, String parameterB) {
        try {
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(parameterB.getBytes(StandardCharsets.UTF_8)),
                            constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (pestControl.isPaintDisabled()) {
            return null;
        }

        Duration duration = Duration.between(pestControl.getStarted(), Instant.now());

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[constants[0]])
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[1]])
                .right(Time.format(duration))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[2]])
                .right(String.valueOf(pestControl.getPreviousCount()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[3]])
                .right(String.valueOf(pestControl.getDelta()))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[4]])
                .right(String.valueOf(perHour(pestControl.getDelta())))
                .build());

        int width = constants[5];
        panelComponent.setPreferredSize(new Dimension(width, constants[0]));

        return super.render(graphics);
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptCipher("", "");
        strings[constants[3]] = decryptCipher("", "");
        strings[constants[4]] = decryptDes("", "");
    }

    // Decodes a Base64 string XORed with a repeating key.
    private static String decodeXor(String parameterA, String parameterB) {
        parameterA = new String(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = parameterB.toCharArray();
        int i = constants[0];
        for (char c : parameterA.toCharArray()) {
            stringBuilder.append((char) (c ^ charArray[i % charArray.length]));
            i++;
        }
        return String.valueOf(stringBuilder);
    }

    public long perHour(final int gained) {
        final Duration duration = Duration.between(pestControl.getStarted(), Instant.now());
        if (isZero(duration.isZero() ? 1 : 0)) {
            return (int) ((gained * (double) Duration.ofHours(1).toMillis()) / duration.toMillis());
        }
        return 0;
    }

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl pestControl) {
        this.taskManager = taskManager;
        this.pestControl = pestControl;
        setPosition(OverlayPosition.TOP_LEFT);
    }
}
