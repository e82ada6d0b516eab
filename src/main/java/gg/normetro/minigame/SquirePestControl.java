package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.boat.task.PestControlHelper;
import app.boat.task.AttackTask;
import app.boat.task.EnterBoatTask;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

@PluginDescriptor(
        name = "Squire Pest Control",
        enabledByDefault = false
)
public class SquirePestControl extends SquirePlugin {

    @Getter
    private Instant started;

    @Getter
    @Setter
    private int pestCount;

    @Getter
    @Setter
    private int previousCount;

    @Getter
    @Setter
    private int delta;

    @Inject
    private PestControlHelper helper;

    @Inject
    private ConfigManager configManager;

    @Inject
    private InfoBox infoBox;

    @Inject
    private EventBus eventBus;

    @Inject
    private OverlayManager overlayManager;

    @Provides
    SquirePestControlConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquirePestControlConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                EnterBoatTask.class,
                AttackTask.class
        };
    }

    @Override
    protected void onStart() {
        System.out.println(stringArray[constantArray[5]]);
        overlayManager.add(infoBox);
        started = Instant.now();
        pestCount = 0;
    }

    @Getter
    private static long baseTime;


    static {
        initConstants();
        initStrings();
    }

    private static String[] stringArray;

    private static int[] constantArray;

    private static void initConstants() {
        constantArray = new int[8];
        constantArray[0] = ~0x400e & 0x4fae;
        constantArray[1] = (0x60 ^ 0x70) & ~(0xa8 ^ 0xb8);
        constantArray[2] = ~0x3800 & 0x3997;
        constantArray[3] = 0x10 ^ 0x15;
        constantArray[4] = 1;
        constantArray[5] = 2;
        constantArray[6] = 3;
        constantArray[7] = 0x66 ^ 0x6e;
    }

    // Decodes a string constant with the digest-derived key of the given cipher.
    private static String decryptCipher(String parameterA, String parameterB) {
        try {
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(MessageDigest.getInstance("").
                            digest(parameterB.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantArray[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        if (pestCount >= constantArray[0]) {
            System.out.println(stringArray[constantArray[1]]);
            forceStop();
        }
        if (isNull(Widgets.get(constantArray[2], constantArray[3])))
            return;
        if (Widgets.get(constantArray[2], constantArray[3]).getText().isEmpty())
            return;
        String parts[] = Widgets.get(constantArray[2], constantArray[3]).getText().split(stringArray[constantArray[4]]);
        pestCount = Integer.parseInt(parts[constantArray[4]]);
        if (getPreviousCount() == 0)
            setPreviousCount(pestCount);
        else
            delta = pestCount - previousCount;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    // Decodes a string constant with DES, keyed by the first 8 bytes of a digest.
    private static String decryptDes(String parameterA, String parameterB) {
        try {
            SecretKeySpec secretKeySpec =
                    new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(parameterB.getBytes(StandardCharsets.UTF_8)),
                            constantArray[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantArray[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    // Decodes a Base64 string XORed with a repeating key.
    private static String decodeXor(String parameterA, String parameterB) {
        parameterA = new String(Base64.getDecoder().decode(parameterA.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = parameterB.toCharArray();
        int i = constantArray[1];
        for (char c : parameterA.toCharArray()) {
            stringBuilder.append((char) (c ^ charArray[i % charArray.length]));
            i++;
        }
        return String.valueOf(stringBuilder);
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed processed) {
        System.out.println(processed);
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
    }

    private static void initStrings() {
        stringArray = new String[constantArray[6]];
        stringArray[constantArray[1]] = decryptDes("", "");
        stringArray[constantArray[4]] = decryptCipher("", "");
        stringArray[constantArray[5]] = decodeXor("", "");
    }
}
