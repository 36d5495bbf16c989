package net.mcreator.sethomepoint.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.sethomepoint.data.HomeData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("home")
				.requires(s -> s.m_230897_())
				.then(Commands.m_82129_("name", MessageArgument.m_96832_())
						.executes(HomeCommand::execute)));
	}

	private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_();
		ServerLevel level = (ServerLevel) player.m_9236_();
		String homeName = MessageArgument.m_96835_(context, "name").getString();

		// Vérifier la dimension (commandes GM autorisées dans toutes les dimensions
		// pour les OP)
		if (!isAllowedDimension(level, player)) {
			player.m_213846_(Component.m_237113_("§cVous ne pouvez pas vous téléporter depuis cette dimension!"));
			player.m_213846_(Component.m_237113_(
					"§7Les téléportations sont autorisées uniquement depuis: §eOverworld§7, §cNether§7, §dEnd"));
			return 0;
		}

		HomeData data = HomeData.get(level);
		HomeData.HomePosition home = data.getHome(player.m_20148_(), homeName);

		// Vérifier si le home existe
		if (home == null) {
			player.m_213846_(Component.m_237113_("§cLe home '§e" + homeName + "§c' n'existe pas."));
			player.m_213846_(Component.m_237113_("§7Utilisez §e/homelist §7pour voir vos homes."));
			return 0;
		}

		// Vérifier la dimension du home (commandes GM autorisées dans toutes les
		// dimensions pour les OP)
		if (!isAllowedDimensionKey(home.dimension, player)) {
			player.m_213846_(Component
					.m_237113_("§cErreur: Le home '§e" + homeName + "§c' est dans une dimension non autorisée."));
			player.m_213846_(
					Component.m_237113_("§7Ce home a été créé dans une dimension qui n'est plus accessible."));
			return 0;
		}

		// Obtenir la dimension cible
		ServerLevel targetLevel = player.m_20194_().m_129880_(home.dimension);
		if (targetLevel == null) {
			player.m_213846_(Component.m_237113_("§cErreur: La dimension du home n'existe pas."));
			player.m_213846_(
					Component.m_237113_("§7Dimension introuvable: §f" + home.dimension.m_135782_().toString()));
			return 0;
		}

		// Noter si les dimensions de départ et d'arrivée sont standard
		boolean isCurrentDimensionStandard = isStandardDimension(level);
		boolean isTargetDimensionStandard = isStandardDimension(targetLevel);

		// Téléporter le joueur
		if (player.m_9236_().m_46472_() != home.dimension) {
			// Téléportation inter-dimensionnelle
			player.m_8999_(targetLevel, home.x, home.y, home.z, home.yaw, home.pitch);
		} else {
			// Téléportation dans la même dimension
			player.m_8999_(level, home.x, home.y, home.z, home.yaw, home.pitch);
		}

		player.m_213846_(Component.m_237113_("§a✓ Téléportation au home '§e" + homeName + "§a' réussie!"));

		// Message supplémentaire pour les commandes GM dans d'autres dimensions
		if (player.m_20310_(2) && (!isCurrentDimensionStandard || !isTargetDimensionStandard)) {
			player.m_213846_(Component.m_237113_("§b⚠ Utilisation de dimension personnalisée"));
			if (!isCurrentDimensionStandard) {
				player.m_213846_(
						Component.m_237113_("§7Dimension de départ: §f" + level.m_46472_().m_135782_().toString()));
			}
			if (!isTargetDimensionStandard) {
				player.m_213846_(
						Component.m_237113_("§7Dimension de destination: §f" + home.dimension.m_135782_().toString()));
			}
		}

		return 1;
	}

	// Méthode pour vérifier si la dimension actuelle est autorisée
	private static boolean isAllowedDimension(ServerLevel level, ServerPlayer player) {
		// Si le joueur est OP (commandes GM), autoriser toutes les dimensions
		if (player.m_20310_(2)) {
			return true;
		}
		// Pour les joueurs normaux, vérifier les dimensions standard
		return isStandardDimension(level);
	}

	// Méthode pour vérifier si la dimension du home est autorisée
	private static boolean isAllowedDimensionKey(ResourceKey<Level> dimension,
			ServerPlayer player) {
		// Si le joueur est OP (commandes GM), autoriser toutes les dimensions
		if (player.m_20310_(2)) {
			return true;
		}
		// Pour les joueurs normaux, vérifier les dimensions standard
		return isStandardDimension(dimension);
	}

	// Méthode pour vérifier si c'est une dimension standard (niveau)
	private static boolean isStandardDimension(ServerLevel level) {
		return level.m_46472_() == Level.f_46428_ || // Overworld
				level.m_46472_() == Level.f_46429_ || // Nether
				level.m_46472_() == Level.f_46430_; // End
	}

	// Méthode pour vérifier si c'est une dimension standard (clé)
	private static boolean isStandardDimension(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ || // Overworld
				dimension == Level.f_46429_ || // Nether
				dimension == Level.f_46430_; // End
	}
}
