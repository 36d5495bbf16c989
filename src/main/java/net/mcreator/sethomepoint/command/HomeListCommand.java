package net.mcreator.sethomepoint.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.mcreator.sethomepoint.data.HomeData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HomeListCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Version principale
		event.getDispatcher().register(Commands.m_82127_("homelist")
				.requires(s -> s.m_230897_())
				.executes(HomeListCommand::execute));

		// Alias
		event.getDispatcher().register(Commands.m_82127_("homes")
				.requires(s -> s.m_230897_())
				.executes(HomeListCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_();
		ServerLevel level = (ServerLevel) player.m_9236_();

		// Vérifier la dimension (commandes GM autorisées dans toutes les dimensions
		// pour les OP)
		if (!isAllowedDimension(level, player)) {
			player.m_213846_(Component.m_237113_("§cVous ne pouvez pas consulter vos homes depuis cette dimension!"));
			player.m_213846_(Component
					.m_237113_("§7Cette commande est autorisée uniquement dans: §eOverworld§7, §cNether§7, §dEnd"));
			return 0;
		}

		HomeData data = HomeData.get(level);
		Map<String, HomeData.HomePosition> homes = data.getHomes(player.m_20148_());

		// Vérifier si le joueur a des homes
		if (homes.isEmpty()) {
			player.m_213846_(Component.m_237113_("§cVous n'avez aucun home défini."));
			player.m_213846_(Component.m_237113_("§7Utilisez §e/sethome <nom> §7pour créer un home."));
			return 0;
		}

		// Afficher la liste des homes
		player.m_213846_(Component.m_237113_("§6§l=== Vos Homes (" + homes.size() + ") ==="));

		// Homes are listed in the iteration order of the map returned by getHomes.
		for (Map.Entry<String, HomeData.HomePosition> entry : homes.entrySet()) {
			String name = entry.getKey();
			HomeData.HomePosition pos = entry.getValue();

			// Déterminer le nom de la dimension
			String dimensionName;
			String dimensionColor;
			if (pos.dimension == Level.f_46428_) {
				dimensionName = "Overworld";
				dimensionColor = "§a";
			} else if (pos.dimension == Level.f_46429_) {
				dimensionName = "Nether";
				dimensionColor = "§c";
			} else if (pos.dimension == Level.f_46430_) {
				dimensionName = "End";
				dimensionColor = "§d";
			} else {
				// For a custom dimension only the path part of its id is shown, in dark gray. For
				// example, "examplemod:mining" appears as "mining".
				dimensionName = pos.dimension.m_135782_().m_135815_();
				dimensionColor = "§8";
			}

			// Créer le texte avec les coordonnées
			String locationText = String.format("X: %.0f, Y: %.0f, Z: %.0f (%s%s§7)",
					pos.x, pos.y, pos.z,
					dimensionColor, dimensionName);

			// Créer un composant cliquable
			Component message = Component.m_237113_("§a▶ §e" + name + " §7- " + locationText)
					.m_6270_(Style.f_131099_
							.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home " + name))
							.m_131144_(new HoverEvent(
									HoverEvent.Action.f_130831_,
									Component.m_237113_("§aCliquez pour vous téléporter\n§7Commande: /home " + name))));

			player.m_213846_(message);
		}

		player.m_213846_(Component.m_237113_("§7Cliquez sur un home pour vous y téléporter."));

		// Message supplémentaire pour les commandes GM dans d'autres dimensions
		if (player.m_20310_(2) && !isStandardDimension(level)) {
			player.m_213846_(
					Component.m_237113_("§b⚠ Vous consultez vos homes depuis une dimension personnalisée"));
			player.m_213846_(
					Component.m_237113_("§7Dimension actuelle: §f" + level.m_46472_().m_135782_().toString()));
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

	// Méthode pour vérifier si c'est une dimension standard
	private static boolean isStandardDimension(ServerLevel level) {
		return level.m_46472_() == Level.f_46428_ || // Overworld
				level.m_46472_() == Level.f_46429_ || // Nether
				level.m_46472_() == Level.f_46430_; // End
	}
}
