package net.mcreator.sethomepoint.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.sethomepoint.data.HomeData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge event bus so /delhome is registered each time the server builds its
 * command tree.
 */
@Mod.EventBusSubscriber
public class DelHomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The name is a message argument and takes the rest of the line, spaces included, so
		// "/delhome my base" targets the home "my base".
		event.getDispatcher().register(Commands.m_82127_("delhome")
				.requires(s -> s.m_230897_())
				.then(Commands.m_82129_("name", MessageArgument.m_96832_())
						.executes(DelHomeCommand::execute)));
	}

	private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_();
		ServerLevel level = (ServerLevel) player.m_9236_();
		String homeName = MessageArgument.m_96835_(context, "name").getString();

		// Vérifier la dimension (commandes GM autorisées dans toutes les dimensions
		// pour les OP)
		if (!isAllowedDimension(level, player)) {
			player.m_213846_(Component.m_237113_("§cVous ne pouvez pas supprimer de home depuis cette dimension!"));
			player.m_213846_(Component
					.m_237113_("§7Cette commande est autorisée uniquement dans: §eOverworld§7, §cNether§7, §dEnd"));
			// A return of 0 reports the command as failed, and 1 reports success.
			return 0;
		}

		// This is the same HomeData lookup that /sethome, /home and /homelist use, so a deletion
		// here is seen by those commands.
		HomeData data = HomeData.get(level);

		// Supprimer le home
		if (data.deleteHome(player.m_20148_(), homeName)) {
			player.m_213846_(Component.m_237113_("§a✓ Home '§e" + homeName + "§a' supprimé avec succès!"));

			// Afficher le nombre de homes restants
			int remaining = data.getHomes(player.m_20148_()).size();
			player.m_213846_(Component.m_237113_("§7Homes restants: §e" + remaining));

			// Message supplémentaire pour les commandes GM dans d'autres dimensions
			if (player.m_20310_(2) && !isStandardDimension(level)) {
				player.m_213846_(Component.m_237113_("§b⚠ Suppression effectuée depuis une dimension personnalisée"));
				player.m_213846_(
						Component.m_237113_("§7Dimension actuelle: §f" + level.m_46472_().m_135782_().toString()));
			}

			return 1;
		} else {
			player.m_213846_(Component.m_237113_("§c✗ Le home '§e" + homeName + "§c' n'existe pas."));
			player.m_213846_(Component.m_237113_("§7Utilisez §e/homelist §7pour voir vos homes."));
			return 0;
		}
	}

	// Méthode pour vérifier si la dimension est autorisée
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
