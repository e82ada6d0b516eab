/*
 * Automates boarding the boat: when the boat and knight info displays are hidden, movement allows
 * walking and a per-instance cooldown has run down, the task interacts with the nearest boat
 * object of the helper's highest available tier. Static setup fills the constant table before the
 * action text, because decryption reads its cipher mode from that table.
 */
package app.boat.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering Boat")
public class EnterBoatTask extends Task
{
	private static String[] interactActions;
	
	private final PestControlHelper context;

	private static int[] constants;

	private int cooldown;

	static {
		initConstants();
		initInteractActions();
	}

	/**
	 * Tick the cooldown to check when you can re-enter the boat
	 * @return cooldown is done <= 0
	 */
	private boolean tickCooldown()
	{
		// The cooldown drops by one per check; after enterBoat sets it to 1, the next check drops
		// it to 0 and takes this branch, and the check after that returns true.
		if (isAtLeast(cooldown, constants[1])) {
			cooldown -= constants[1];
			return constants[0] != 0;
		}

		return constants[1] != 0;
	}

	/**
	 * Enter the combat boat
	 * @param combatTier tier whose boat is entered
	 * @return successfully
	 */
	private boolean enterBoat(CombatTier combatTier)
	{
		if (isNull(combatTier)) {
			return constants[0] != 0;
		}

		// A one-element id array, since constants[1] is 1.
		int[] ids = new int[constants[1]];
		ids[constants[0]] = combatTier.getBoatId();

		TileObject boat = TileObjects.getNearest(ids);
		if (isNull(boat)) {
			return constants[0] != 0;
		}

		boat.interact(interactActions[constants[0]]);

		// Reset the cooldown so at least one more check must pass before the boat is clicked
		// again.
		cooldown = constants[1];
		// Direction is static on the helper, so every holder of it sees the new value.
		PestControlHelper.direction = context.randomDirection();

		return constants[1] != 0;
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}
	public boolean run()
	{
		if (isZero(canEnterBoat() ? 1 : 0)) {
			return constants[0] != 0;
		}
		return enterBoat(context.getHighestAvailableTier());
	}

	@Inject
	public EnterBoatTask(
			PestControlHelper context)
	{
		this.context = context;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = (8 + 218 - 206 + 210 ^ 92 + 134 - 47 + 18) & (41 + 58 - -22 + 12 ^ 19 + 158 - 87 + 76 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
	}

	private static String decrypt(String text, String key) {
		try {
			// The MD5 digest of the key gives a 16-byte Blowfish key.
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(digest, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// constants[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[2], secretKey);
			String decryptedText = new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decryptedText;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isAtLeast(int value1, int value2)
	{
		return value1 >= value2;
	}

	/**
	 * Check the required conditions to re-enter the boat
	 * @return can enter boat
	 */
	private boolean canEnterBoat()
	{
		// The && short-circuits, so the cooldown only ticks once the two earlier checks pass.
		return (isZero(context.isBoatInfoVisible() ? 1 : 0)
				&& isNonZero(Movement.shouldWalk() ? 1 : 0)
				&& isNonZero(tickCooldown() ? 1 : 0)
				&& isZero(context.isKnightInfoVisible() ? 1 : 0))
				? constants[1] != 0
				: constants[0] != 0;
	}

	private static boolean isNull(Object value)
	{
		return value == null;
	}

	private static void initInteractActions()
	{
		interactActions = new String[constants[1]];
		interactActions[constants[0]] = decrypt("1Bfy3j8/INQ=", "aypMa");
	}
}
