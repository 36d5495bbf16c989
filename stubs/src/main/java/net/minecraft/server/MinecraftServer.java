// Stand-in for Minecraft's server, and Forge's loading of one mod: players type commands on its console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class MinecraftServer {
	public final Map<String, ServerPlayer> players = new HashMap<>();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	private ServerPlayer player(String name) {
		// Any name gets a player in the overworld on first mention, while the game only has
		// players who log in.
		return players.computeIfAbsent(name, n -> new ServerPlayer(this, m_129783_(), n));
	}

	private static ResourceKey<Level> dimension(String id) {
		return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id));
	}

	// Usage: MinecraftServer <mod jar or classes folder> <world folder> [extra dimension id ...]
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Path mod = Path.of(args[0]);
		Path world = Path.of(args[1]);
		Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
		Path toml = root.resolve("META-INF/mods.toml");
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.exists(toml) ? Files.readString(toml) : "");
		if (!modId.find()) {
			refuse("no META-INF/mods.toml with a modId in " + mod);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { mod.toUri().toURL() }, MinecraftServer.class.getClassLoader());
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString();
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			}
		}
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)
				&& c.getAnnotation(Mod.class).value().equals(modId.group(1))).findFirst().orElse(null);
		if (modClass == null) {
			refuse("no class annotated @Mod(\"" + modId.group(1) + "\") in " + mod);
		}
		modClass.getDeclaredConstructor().newInstance();

		MinecraftServer server = new MinecraftServer();
		List<String> ids = new ArrayList<>(List.of("overworld", "the_nether", "the_end"));
		ids.addAll(List.of(args).subList(2, args.length));
		for (String id : ids) {
			ResourceKey<Level> key = dimension(id);
			String data = key == Level.f_46428_ ? "data" : "dimensions/" + key.m_135782_().toString().replace(':', '/') + "/data";
			server.levels.put(key, new ServerLevel(server, key, new DimensionDataStorage(world.resolve(data))));
		}
		RegisterCommandsEvent event = new RegisterCommandsEvent(server.dispatcher);
		// Unlike Forge, only the command registration event is posted. It goes only to static
		// @SubscribeEvent methods of @Mod.EventBusSubscriber classes whose first parameter accepts
		// it.
		for (Class<?> c : classes) {
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
				for (Method method : c.getDeclaredMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
							&& method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(null, event);
					}
				}
			}
		}

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 2);
			try {
				if (words[0].equals("op")) {
					server.player(words[1]).permissionLevel = 4;
				} else if (words[0].equals("tp")) {
					String[] a = words[1].split(" ");
					ServerPlayer player = server.player(a[0]);
					player.m_8999_(Objects.requireNonNull(server.m_129880_(dimension(a[1])), "no dimension " + a[1]),
							Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
							Float.parseFloat(a[5]), Float.parseFloat(a[6]));
					System.out.println(player);
				} else if (words[1].startsWith("/")) {
					ServerPlayer player = server.player(words[0]);
					String before = player.toString();
					try {
						// The leading slash is stripped, and a refusal prints after the bracketed
						// player name, where the game would show it to the player.
						server.dispatcher.execute(words[1].substring(1), new CommandSourceStack(player));
					} catch (CommandSyntaxException e) {
						System.out.println("[" + words[0] + "] " + e.getMessage());
					}
					if (!before.equals(player.toString())) {
						System.out.println(player);
					}
				} else {
					System.out.println("Unknown line: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("Error in line '" + line + "': " + e);
			}
		}
		// Saved data is written only here, after input ends or stop is typed, whereas the game
		// also saves while it runs.
		for (ServerLevel level : server.levels.values()) {
			level.m_8895_().save();
		}
	}

	private static void refuse(String why) {
		System.err.println("Refusing to start: " + why);
		System.exit(1);
	}
}
