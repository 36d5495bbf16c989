package net.mcreator.sethomepoint.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EcCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Any player can use bare /ec. The requires on the target branch hides that branch from
		// sources below level 2, so "/ec <player>" is not offered to them.
		event.getDispatcher().register(Commands.m_82127_("ec")
				.requires(s -> s.m_230897_()) // Tous les joueurs peuvent voir leur propre ender chest
				.executes(EcCommand::executeSelf) // /ec - ouvre son propre ender chest
				.then(Commands.m_82129_("target", EntityArgument.m_91466_()) // /ec <joueur> - nécessite niveau 2
						.requires(s -> s.m_6761_(2)) // Niveau 2 minimum pour voir les autres
						.executes(EcCommand::executeOther)));
	}

	// Ouvre son propre ender chest (fonctionne pour tout le monde)
	private static int executeSelf(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_();

		// The menu is built on this player's own ender chest inventory, under the standard
		// translated title.
		player.m_5893_(new SimpleMenuProvider((containerId, playerInventory, playerEntity) -> ChestMenu
				.m_39237_(containerId, playerInventory, player.m_36327_()), Component.m_237115_("container.enderchest")));

		return 1;
	}

	// Ouvre l'ender chest d'un autre joueur (nécessite niveau 2)
	private static int executeOther(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer executor = context.getSource().m_81375_();
		// This resolves a single player. A selector that matches no one throws here, before any
		// menu opens.
		ServerPlayer target = EntityArgument.m_91474_(context, "target");

		// Ouvrir l'ender chest du joueur cible pour l'exécuteur
		executor.m_5893_(new SimpleMenuProvider((containerId, playerInventory, playerEntity) -> ChestMenu
				.m_39237_(containerId, playerInventory, target.m_36327_()),
				Component.m_237113_("Ender Chest de " + target.m_7755_().getString())));

		executor.m_213846_(Component.m_237113_("§aOuverture de l'ender chest de " + target.m_7755_().getString()));

		return 1;
	}
}
