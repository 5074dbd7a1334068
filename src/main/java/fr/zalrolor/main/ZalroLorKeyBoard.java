package fr.zalrolor.main;

import fr.zalrolor.action.document.NewDocumentActionListener;
import fr.zalrolor.action.edition.CancelActionListener;
import fr.zalrolor.action.edition.RestoreActionListener;
import fr.zalrolor.action.point.PointKeyboardActionListener;
import fr.zalrolor.action.speed.DeleteActionListener;
import fr.zalrolor.action.straightline.StraightLineDistanceActionListener;
import fr.zalrolor.action.zoom.CenterActionListener;
import fr.zalrolor.action.zoom.FullScreenActionListener;
import fr.zalrolor.action.zoom.ScaleOneActionListener;
import fr.zalrolor.action.zoom.ZoomLessActionListener;
import fr.zalrolor.action.zoom.ZoomMoreActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.tools.PointActionListener;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Raccourcis clavier.
 */
final class ZalroLorKeyBoard {

	/**
	 * Rend la construction privée.
	 */
	private ZalroLorKeyBoard() {
		// Static helper only; it is never instantiated.
		super();
	}

	/**
	 * Initialise les raccourcis clavier.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 */
	public static void initKeyboard(final JFrame mainWindow, final DocCtrl docCtrl) {
		final JRootPane rootPane = mainWindow.getRootPane();
		// With this condition on the root pane, a shortcut fires wherever focus is inside the main
		// window, unless a focused descendant binds the same keystroke in its own maps.
		final InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		final ActionMap actionMap = rootPane.getActionMap();
		// Each helper puts a string key in inputMap and the Action under the same key in
		// actionMap; a repeated key string or keystroke makes a later put replace the earlier
		// binding.
		ZalroLorKeyBoard.keyCtrlN(mainWindow, docCtrl, inputMap, actionMap);
		// Ctrl+Z and Ctrl+Y are bound to undo-style (CancelActionListener) and redo-style
		// (RestoreActionListener) actions of the document controller, independent of any view.
		ZalroLorKeyBoard.keyCtrlZ(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlY(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlD(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlE(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlO(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlM(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlP(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlK(mainWindow, docCtrl, inputMap, actionMap);
		// Alt+D and Ctrl+D share VK_D; only the modifier mask keeps them distinct keystrokes bound
		// to different actions.
		ZalroLorKeyBoard.keyAltD(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlMore(mainWindow, docCtrl, inputMap, actionMap);
		ZalroLorKeyBoard.keyCtrlLess(mainWindow, docCtrl, inputMap, actionMap);

	} // fin de la fonction initKeyboard

	/**
	 * Raccourci Ctrl et -.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlLess(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// VK_SUBTRACT is the numeric keypad minus, so the minus key of the main row is not bound.
		final String onCtrlLess = "onCtrlLess";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, InputEvent.CTRL_DOWN_MASK);
		// The view is read once, when shortcuts are installed, not at key press; the cast throws
		// ClassCastException if the active view is not a DocView.
		final Action action = new ZoomLessActionListener(mainWindow, docCtrl, (DocView) docCtrl.getViewActive());
		inputMap.put(k, onCtrlLess);
		actionMap.put(onCtrlLess, action);
	}

	/**
	 * Raccourci Ctrl et +.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlMore(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// VK_ADD is the numeric keypad plus; the toolbar tooltip announces it as "CTRL + +".
		final String onCtrlPlus = "onCtrlPlus";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ADD, InputEvent.CTRL_DOWN_MASK);
		// Bound to the view active at install time; views made active later are not targeted by
		// this shortcut.
		final Action action = new ZoomMoreActionListener(mainWindow, docCtrl, (DocView) docCtrl.getViewActive());
		inputMap.put(k, onCtrlPlus);
		actionMap.put(onCtrlPlus, action);
	}

	/**
	 * Raccourci Alt et D.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyAltD(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		final String onAlt_D = "onAlt_D";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.ALT_DOWN_MASK);
		final Action action = new StraightLineDistanceActionListener(mainWindow, docCtrl);
		inputMap.put(k, onAlt_D);
		actionMap.put(onAlt_D, action);
	}

	/**
	 * Raccourci Ctrl et K.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlK(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// Ctrl+K uses PointKeyboardActionListener, unlike Ctrl+P which uses PointActionListener.
		final String onCtrlK = "onCtrl_K";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK);
		final Action action = new PointKeyboardActionListener(mainWindow, docCtrl);
		inputMap.put(k, onCtrlK);
		actionMap.put(onCtrlK, action);
	}

	/**
	 * Raccourci Ctrl et P.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlP(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// Same listener type as the "Afficher les points" toolbar button, whose tooltip announces
		// "CTRL + P".
		final String onCtrlP = "onCtrl_P";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK);
		// The cast fails with ClassCastException if the active view is not a DocView.
		final Action action = new PointActionListener(mainWindow, docCtrl, (DocView) docCtrl.getViewActive());
		inputMap.put(k, onCtrlP);
		actionMap.put(onCtrlP, action);
	}

	/**
	 * Raccourci Ctrl et M.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlM(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		final String onCtrlM = "onCtrl_M";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK);
		// Unlike the zoom and point shortcuts, this one and those for Ctrl+O and Ctrl+E take the
		// active view without a cast.
		final FullScreenActionListener action = new FullScreenActionListener(mainWindow, docCtrl,
				docCtrl.getViewActive());
		inputMap.put(k, onCtrlM);
		actionMap.put(onCtrlM, action);
	}

	/**
	 * Raccourci Ctrl et O.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlO(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// Only the string value "onCtrl_O" matters for uniqueness in the maps; the local variable
		// name plays no part.
		final String onCtrlO = "onCtrl_O";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK);
		final Action action = new ScaleOneActionListener(mainWindow, docCtrl, docCtrl.getViewActive());
		inputMap.put(k, onCtrlO);
		actionMap.put(onCtrlO, action);
	}

	/**
	 * Raccourci Ctrl et E.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlE(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		final String onCtrlE = "onCtrl_E";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK);
		final Action action = new CenterActionListener(mainWindow, docCtrl, docCtrl.getViewActive());
		inputMap.put(k, onCtrlE);
		actionMap.put(onCtrlE, action);
	}

	/**
	 * Raccourci Ctrl et D.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlD(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// Ctrl+D deletes, whereas Alt+D on the same letter starts a straight line by distance.
		final String onCtrlD = "onCtrl_D";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK);
		final Action action = new DeleteActionListener(mainWindow, docCtrl);
		inputMap.put(k, onCtrlD);
		actionMap.put(onCtrlD, action);
	}

	/**
	 * Raccourci Ctrl et Y.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlY(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		final String onCtrlY = "onCtrl_Y";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK);
		final Action action = new RestoreActionListener(mainWindow, docCtrl);
		inputMap.put(k, onCtrlY);
		actionMap.put(onCtrlY, action);
	}

	/**
	 * Raccourci Ctrl et Z.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlZ(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		final String onCtrlZ = "onCtrl_Z";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK);
		final Action action = new CancelActionListener(mainWindow, docCtrl);
		inputMap.put(k, onCtrlZ);
		actionMap.put(onCtrlZ, action);
	}

	/**
	 * Raccourci Ctrl et N.
	 * 
	 * @param mainWindow
	 *            (JFrame) fenêtre principale
	 * @param docCtrl
	 *            (DocCtrl) controleur de document
	 * @param inputMap
	 *            (InputMap) map du document
	 * @param actionMap
	 *            (ActionMap) map des actions
	 */
	private static void keyCtrlN(final JFrame mainWindow, final DocCtrl docCtrl, final InputMap inputMap,
			final ActionMap actionMap) {
		// Each shortcut action is built once here with the window and controller given to
		// initKeyboard.
		final String onCtrlN = "onCtrl_N";
		final KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK);
		final Action action = new NewDocumentActionListener(mainWindow, docCtrl);
		inputMap.put(k, onCtrlN);
		actionMap.put(onCtrlN, action);
	}
}
