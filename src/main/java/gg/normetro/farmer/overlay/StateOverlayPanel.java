/*
 * Draws a top-left RuneLite overlay panel with a title and six label/value rows: a fixed header
 * pair, the task manager's current task, the plugin's activity, and the current patch and its
 * location from FarmAutomation. The row labels sit in a static strings table built once at class
 * load by three decode helpers, each base64-decoding its input before applying AES, DES or a
 * repeating XOR key. The int table must be filled first because the string table's size and every
 * index into it come from that table.
 */
package gg.normetro.farmer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

import app.bravanor.banking.CompostSource;
import app.bravanor.banking.FarmAutomation;

public class StateOverlayPanel extends OverlayPanel
{
	private final SquireFarmer plugin;

	private final TaskManager taskManager;

	private final CompostSource source;

	private static String[] strings;

	private final SquireFarmerConfig config;

	private static int[] ints;

	private final FarmAutomation stats;

	static {
		initIntTable();
		// decrypts the overlay labels
		initStringTable();
	}

	@Inject
	public StateOverlayPanel(FarmAutomation stats, CompostSource source, SquireFarmerConfig config, SquireFarmer plugin)
	{
		this.stats = stats;
		this.source = source;
		this.config = config;
		this.plugin = plugin;
		// The task manager is fetched once here, so render always reads from the manager the
		// plugin held at construction.
		this.taskManager = plugin.getManager();
		setPosition(OverlayPosition.TOP_LEFT);
	}

	private static String decryptAes(final String text, final String password) {
		try {
			final byte[] digest = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec skeySpec = new SecretKeySpec(digest, "");
			final Cipher cipher = Cipher.getInstance("");
			// ints[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(ints[3], skeySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Dimension render(final Graphics2D d) {

		// A 10-pixel border on every side, taken from ints[0].
		panelComponent.setBorder(new Rectangle(ints[0], ints[0], ints[0], ints[0]));
		final String titleText = strings[ints[1]];
		final TitleComponent title = TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(titleText).build();
		panelComponent.getChildren().add(title);
		final LineComponent headerLine = LineComponent.builder().left(strings[ints[2]]).right(strings[ints[3]]).build();
		panelComponent.getChildren().add(headerLine);
		// String.valueOf shows a null task or value as the text "null" rather than throwing.
		final LineComponent taskLine = LineComponent.builder().left(strings[ints[4]]).right(String.valueOf(taskManager.getCurrentTask())).build();
		panelComponent.getChildren().add(taskLine);
		final LineComponent stateLine = LineComponent.builder().left(strings[ints[5]]).right(String.valueOf(this.plugin.getActivity())).build();
		panelComponent.getChildren().add(stateLine);
		final LineComponent patchLine = LineComponent.builder().left(strings[ints[6]]).right(String.valueOf(stats.getCurrentPatch())).build();
		panelComponent.getChildren().add(patchLine);
		final LineComponent targetLine = LineComponent.builder().left(strings[ints[7]]).right(String.valueOf(stats.getCurrentPatchLocation())).build();
		panelComponent.getChildren().add(targetLine);
		return super.render(d);
	}

	private static void initStringTable() {
		// Seven slots, indices 0 to 6, one per label: index 0 is the title, 1 and 2 the header
		// pair, and 3 to 6 the left labels of the four value rows.
		strings = new String[ints[8]];
		strings[ints[1]] = decryptAes("", "");
		strings[ints[2]] = decryptDes("", "");
		strings[ints[3]] = decryptAes("", "");
		strings[ints[4]] = decryptDes("", "");
		strings[ints[5]] = decryptDes("", "");
		strings[ints[6]] = decryptXor("", "");
		strings[ints[7]] = decryptAes("", "");
	}

	private static String decryptXor(final String text, final String password) {
		final String decodedInput = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder decodedOutput = new StringBuilder();
		final char[] key = password.toCharArray();
		// The key index starts at 0 and wraps, so with a 3-character key the characters use
		// key[0], key[1], key[2], key[0], and so on.
		int n = ints[1];
		for (final char c : decodedInput.toCharArray()) {
			decodedOutput.append((char)(c ^ key[n % key.length]));
			++n;
		}
		return String.valueOf(decodedOutput);
	}

	private static String decryptDes(final String text, final String password) {
		try {
			final byte[] digest = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
			final int length = ints[9];
			// Arrays.copyOf cuts the digest to the 8 bytes a DES key needs, or pads it with zeros
			// if it is shorter.
			final byte[] keyBytes = Arrays.copyOf(digest, length);
			final SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], skeySpec);
			final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initIntTable() {
		(ints = new int[10])[0] = 10;
		ints[1] = 0;
		ints[2] = 1;
		ints[3] = 2;
		// 0 ^ 3 is 3, so entries 1 to 9 hold 0 to 8 in order, letting ints[k] serve as index k-1.
		ints[4] = "".length() ^ "   ".length();
		ints[5] = 4;
		ints[6] = 5;
		ints[7] = 6;
		ints[8] = 7;
		ints[9] = 8;
	}
}
