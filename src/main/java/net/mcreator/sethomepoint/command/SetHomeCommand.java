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

@Mod.EventBusSubscriber
public class SetHomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("sethome")
				.requires(s -> s.m_230897_())
				.then(Commands.m_82129_("name", MessageArgument.m_96832_())
						.executes(SetHomeCommand::execute)));
	}

	private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_();
		ServerLevel level = (ServerLevel) player.m_9236_();
		String homeName = MessageArgument.m_96835_(context, "name").getString();

		// Vérifier que le joueur est dans une dimension autorisée (Overworld, Nether,
		// End)
		// Commandes GM autorisées dans toutes les dimensions pour les OP
		if (!isAllowedDimension(level, player)) {
			player.m_213846_(Component.m_237113_("§cVous ne pouvez pas créer de home dans cette dimension!"));
			player.m_213846_(Component
					.m_237113_("§7Les homes sont autorisés uniquement dans: §eOverworld§7, §cNether§7, §dEnd"));
			return 0;
		}

		// Vérifier que le nom contient entre 1 et 16 caractères
		if (homeName.isEmpty() || homeName.length() > 16) {
			player.m_213846_(Component.m_237113_("§cLe nom du home doit contenir entre 1 et 16 caractères."));
			return 0;
		}

		HomeData data = HomeData.get(level);

		// Vérifier le nombre maximum de homes (un home existant peut toujours être
		// remplacé)
		int maxHomes = 5;

		// At the limit of 5 only new names are refused. Reusing an existing name overwrites it and
		// leaves the count at 5.
		if (data.getHomes(player.m_20148_()).size() >= maxHomes && !data.hasHome(player.m_20148_(), homeName)) {
			player.m_213846_(Component.m_237113_("§cVous avez atteint la limite de " + maxHomes + " homes."));
			return 0;
		}

		// Créer et sauvegarder le home avec la dimension actuelle
		HomeData.HomePosition position = new HomeData.HomePosition(
				player.m_20185_(),
				player.m_20186_(),
				player.m_20189_(),
				player.m_146908_(),
				player.m_146909_(),
				level.m_46472_() // Sauvegarder la dimension actuelle
		);

		// This must be read before setHome, because afterwards it would always be true and every
		// save would be reported as a modification.
		boolean existed = data.hasHome(player.m_20148_(), homeName);
		data.setHome(player.m_20148_(), homeName, position);

		// Message de succès selon que le home existait déjà ou non
		if (existed) {
			player.m_213846_(Component.m_237113_("§aHome '§e" + homeName + "§a' modifié avec succès!"));
		} else {
			player.m_213846_(Component.m_237113_("§aHome '§e" + homeName + "§a' créé avec succès!"));
		}

		// Message supplémentaire pour les dimensions personnalisées
		if (!isStandardDimension(level)) {
			player.m_213846_(Component.m_237113_("§b⚠ Home créé dans une dimension personnalisée"));
			player.m_213846_(Component.m_237113_("§7Dimension: §f" + level.m_46472_().m_135782_().toString()));
		}

		return 1;
	}

	// Méthode pour vérifier si la dimension est autorisée
	private static boolean isAllowedDimension(ServerLevel level, ServerPlayer player) {
		// Si le joueur est OP (commandes GM), autoriser toutes les dimensions
		if (player.m_20310_(2)) { // Vérifier si le joueur a les permissions d'OP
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
