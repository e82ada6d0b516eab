package app.boat.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {
	/**
	 * Filled once by the static initializer through decryptString; the entry at constants[2] is
	 * the action name that isAttackable requires, and the entry at constants[1] is the action that
	 * attackNpc invokes.
	 */
	private static String[] strings;
	/**
	 * Index and limit table read by initStrings and decryptString, so initConstants must fill it
	 * before either of them runs.
	 */
	private static int[] constants;

	private final PestControlHelper helper;

	private int pathLength(int x, int y, int plane) {
		GlobalCollisionMap globalCollisionMap = null;
		if (Static.getGlobalCollisionMap() instanceof GlobalCollisionMap) {
			globalCollisionMap = Static.getGlobalCollisionMap();
		}

		LocalCollisionMap localCollisionMap = new LocalCollisionMap(globalCollisionMap,
				false);
		Pathfinder pathfinder = new Pathfinder(localCollisionMap, Walker.buildTransportLinks(),
				List.of(Players.getLocal().getWorldLocation()),
				PestControlHelper.toNearestWorldPoint(new RegionPoint(x, y, plane, 10536)),
				RegionManager.avoidWilderness());
		List<WorldPoint> path = pathfinder.find();
		return path != null ? path.size() : -1;
	}

	@Override
	public boolean run() {
		// While isFighting holds, run returns false without acting; otherwise it issues exactly
		// one attack or walk step and returns true.
		if (isFighting()) {
			return false;
		}
		Optional<NPC> target = findTarget();
		if (target.isPresent()) {
			attackNpc(target.get());
		} else {
			// No NPC passed the filter, so the helper walks toward the tile for the current
			// direction instead.
			helper.walkByDirection();
		}

		return true;
	}

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
	 * the same index modulo the key length; i and j both start at constants[2] (0), so text and
	 * key stay aligned.
	 */
	private static String decryptString(String base64, String key) {
		base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[2];
		char[] toDecode = base64.toCharArray();
		int length = toDecode.length;
		int j = constants[2];
		while (j < length) {
			char c = toDecode[j];
			result.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
			j++;
		}
		return String.valueOf(result);
	}

	/**
	 * True unless all three conditions hold: the knight info widget is shown, the local player is
	 * interacting with nothing, and Movement.shouldWalk agrees. Any current interaction or a
	 * hidden widget therefore makes run back off.
	 */
	private boolean isFighting() {
		return !(helper.isKnightInfoVisible() && Players.getLocal().getInteracting() == null
				&& Movement.shouldWalk());
	}

	@Inject
	public AttackTask(PestControlHelper helper) {
		this.helper = helper;
	}

	/**
	 * An NPC that cannot be interacted with from here is only walked toward, and the attack comes
	 * on a later run. A dead target is left alone.
	 */
	private void attackNpc(NPC target) {
		if (!Reachable.isInteractable(target)) {
			Movement.walkTo(target.getWorldLocation());
		} else if (!target.isDead()) {
			target.interact(strings[constants[1]]);
		}
	}

	/**
	 * Must run before initStrings, which sizes its array with constants[5] and indexes it with
	 * constants[1] and constants[2].
	 */
	private static void initConstants() {
		constants = new int[6];
		constants[0] = 15;
		constants[1] = 1;
		constants[2] = 0;
		constants[3] = 10536;
		constants[4] = -1;
		constants[5] = 2;
	}

	/**
	 * Lower priority sorts first, and findTarget keeps the minimum. valueOf needs the upper-cased
	 * NPC name to match an NpcType constant name, or it throws IllegalArgumentException.
	 */
	private int compareNpcs(NPC n1, NPC n2) {
		NpcType first = NpcType.valueOf(n1.getName().toUpperCase());
		NpcType second = NpcType.valueOf(n2.getName().toUpperCase());
		return Integer.compare(first.getPriority(), second.getPriority());
	}

	private static void initStrings() {
		strings = new String[constants[5]];
		strings[constants[2]] = decryptString("", "");
		strings[constants[1]] = decryptString("", "");
	}

	/**
	 * All three conditions must hold: the name equals some NpcType's npc name, the NPC is within
	 * constants[0] (15) tiles of the local player, and it offers the action stored at
	 * strings[constants[2]].
	 */
	private boolean isAttackable(NPC npc) {
		return Arrays.stream(NpcType.values()).anyMatch(type -> type.getNpcName().equals(npc.getName()))
				&& npc.getWorldLocation().distanceTo(Players.getLocal()) <= constants[0]
				&& npc.hasAction(new String[] { strings[constants[2]] });
	}

	private Optional<NPC> findTarget() {
		// Scans every loaded NPC. An empty Optional, when none qualify, makes run walk instead.
		return NPCs.getAll().stream().filter(this::isAttackable).min(this::compareNpcs);
	}

	static {
		// Runs once at class load, and the constants must be in place before initStrings reads
		// them.
		initConstants();
		initStrings();
	}
}
