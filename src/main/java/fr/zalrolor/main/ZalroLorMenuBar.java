/*
 * Builds the Flamingo ribbon application menu for the ZalroLorApp window. createMenu makes a
 * RibbonApplicationMenu, fills it with ten primary entries through addMenuMain, and then adds six
 * footer entries through addMenuFooter. Each primary entry has its own main action plus one titled
 * group of secondary entries. Every label, description and group title passes through the shared
 * AbstractTranslation instance, and every icon is loaded by getResizableIconFromResource through
 * ScreenResolution. The frame and DocCtrl given to the constructor are handed to the action
 * listeners, so every command acts on that one window and document controller.
 */
package fr.zalrolor.main;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.action.actions.CongeActionListener;
import fr.zalrolor.action.actions.CornerActionListener;
import fr.zalrolor.action.actions.CrossActionListener;
import fr.zalrolor.action.actions.HomothetyActionListener;
import fr.zalrolor.action.actions.InformationActionListener;
import fr.zalrolor.action.actions.ReseauCartesienActionListener;
import fr.zalrolor.action.actions.RotationActionListener;
import fr.zalrolor.action.actions.TranslationActionListener;
import fr.zalrolor.action.array.ArrayCellFusionActionListener;
import fr.zalrolor.action.array.ArrayColumnAddActionListener;
import fr.zalrolor.action.array.ArrayColumnDeleteActionListener;
import fr.zalrolor.action.array.ArrayCreateActionListener;
import fr.zalrolor.action.array.ArrayLineAddActionListener;
import fr.zalrolor.action.array.ArrayLineDeleteActionListener;
import fr.zalrolor.action.circle.CircleCenterPointListener;
import fr.zalrolor.action.circle.CircleCenterRadiusListener;
import fr.zalrolor.action.circle.CircleDiameterListener;
import fr.zalrolor.action.circle.CircleOneTangentListener;
import fr.zalrolor.action.circle.CircleThreePointsListener;
import fr.zalrolor.action.circle.CircleTwoTangentListener;
import fr.zalrolor.action.document.ExportActionListener;
import fr.zalrolor.action.document.NewDocumentActionListener;
import fr.zalrolor.action.document.OpenDocumentActionListener;
import fr.zalrolor.action.document.PrintDocumentActionListener;
import fr.zalrolor.action.document.SaveDocumentActionListener;
import fr.zalrolor.action.point.PointIntersectionActionListener;
import fr.zalrolor.action.point.PointKeyboardActionListener;
import fr.zalrolor.action.point.PointMiddleActionListener;
import fr.zalrolor.action.point.PointMouseActionListener;
import fr.zalrolor.action.point.PointPolaireActionListener;
import fr.zalrolor.action.point.PointRelativeActionListener;
import fr.zalrolor.action.speed.CircleActionListener;
import fr.zalrolor.action.speed.EllipseActionListener;
import fr.zalrolor.action.speed.RectangleActionListener;
import fr.zalrolor.action.speed.SegmentActionListener;
import fr.zalrolor.action.speed.StraightLineHorizontalActionListener;
import fr.zalrolor.action.speed.StraightLineTangentActionListener;
import fr.zalrolor.action.speed.StraightLineTangentCirclesActionListener;
import fr.zalrolor.action.speed.StraightLineVerticalActionListener;
import fr.zalrolor.action.straightline.StraightLineDistanceActionListener;
import fr.zalrolor.action.straightline.StraightLineOrthogonalActionListener;
import fr.zalrolor.action.straightline.StraightLineParallelActionListener;
import fr.zalrolor.action.straightline.StraightLineTwoPointsActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.text.TextBoldActionListener;
import fr.zalrolor.text.TextCenterActionListener;
import fr.zalrolor.text.TextCreateActionListener;
import fr.zalrolor.text.TextItalicActionListener;
import fr.zalrolor.text.TextJustifyActionListener;
import fr.zalrolor.text.TextLeftActionListener;
import fr.zalrolor.text.TextRightActionListener;

import java.awt.Dimension;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.icon.ImageWrapperResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.RibbonApplicationMenu;
import org.pushingpixels.flamingo.api.ribbon.RibbonApplicationMenuEntryFooter;
import org.pushingpixels.flamingo.api.ribbon.RibbonApplicationMenuEntryPrimary;
import org.pushingpixels.flamingo.api.ribbon.RibbonApplicationMenuEntrySecondary;

/**
 * This initializes the application ribbon menu.
 */
public class ZalroLorMenuBar {

	/**
	 * Icon locations passed to getResizableIconFromResource. All but LEONARDO_GIF sit in the large
	 * resources folder. Several constant names differ from their file names, such as
	 * CENTER_RADIUS_PNG, DIAMETER_PNG, TWO_POINTS_PNG and OPEN_PNG, so search by path when
	 * swapping an image. One constant may back more than one entry: OPEN_PNG serves both the
	 * import entry and the footer open entry, and DOCUMENT_SAVE_PNG serves both save and export.
	 */
	private static final String ACTION_AROUND_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-around.png";

	private static final String ACTION_CORNER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-corner.png";

	private static final String ACTION_CROSS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-cross.png";

	private static final String ACTION_INFORMATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-information.png";

	private static final String ARRAY_CELL_FUSION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-cell-fusion.png";

	private static final String ARRAY_COLUMN_ADD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-column-add.png";

	private static final String ARRAY_COLUMN_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-column-delete.png";

	private static final String ARRAY_LINE_ADD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-line-add.png";

	private static final String ARRAY_LINE_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-line-delete.png";

	private static final String ARRAY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array.png";

	private static final String CANCEL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/cancel.png";

	private static final String CENTER_RADIUS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-center-radius.png";

	private static final String CIRCLE_ONE_TANGENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-one-tangent.png";

	private static final String CIRCLE_TWO_TANGENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-two-tangent.png";

	private static final String DIAMETER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-diameter.png";

	private static final String DOCUMENT_NEW_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-new.png";

	private static final String DOCUMENT_SAVE_AS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-save-as.png";

	private static final String DOCUMENT_SAVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-save.png";

	/**
	 * This is the only image under the imag folder and the only GIF. addMenuFooter loads it once
	 * and shares the resulting icon object between the about and help entries.
	 */
	private static final String LEONARDO_GIF = "/fr/zalrolor/gui/library/standard/resources/imag/leonardo.gif";

	private static final String LINE_DISTANCE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-distance.png";

	private static final String LINE_ORTHOGONAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-orthogonal.png";

	private static final String LINE_PARALLELE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-parallele.png";

	private static final String LINE_TANGENT_CURVE_CURVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-tangent-curve-curve.png";

	private static final String LINE_TANGENT_POINT_CURVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-tangent-point-curve.png";

	private static final String LINE_TWO_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-two-points.png";

	private static final String OPEN_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-open.png";

	private static final String PARAMETERS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/general-parameters.png";

	private static final String POINT_INTERSECTION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-intersection.png";

	private static final String POINT_MIDDLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-middle.png";

	private static final String POINT_ONE_KEYBOARD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-keyboard.png";

	private static final String POINT_ONE_MOUSE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-mouse.png";

	private static final String POINT_ONE_POLAIRE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-polaire.png";

	private static final String POINT_ONE_RELATIVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-relative.png";

	private static final String PRINT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-print.png";

	private static final String RESEAU_CARTESIEN_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-reseau-cartesien.png";

	private static final String SPEED_CIRCLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-circle.png";

	private static final String SPEED_ELLIPSE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-ellipse.png";

	private static final String SPEED_RECTANGLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-rectangle.png";

	private static final String SPEED_SEGMENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-segment.png";

	private static final String SPEED_STRAIGHT_LINE_HORIZONTAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-straight-line-horizontal.png";

	private static final String SPEED_STRAIGHT_LINE_VERTICAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-straight-line-vertical.png";

	private static final String TEXT_BOLD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-bold.png";

	private static final String TEXT_CENTER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-center.png";

	private static final String TEXT_ITALIC_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-italic.png";

	private static final String TEXT_JUSTIFY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-justify.png";

	private static final String TEXT_LEFT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-left.png";

	private static final String TEXT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-text.png";

	private static final String TEXT_RIGHT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-right.png";

	private static final String THREE_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-three-points.png";

	private static final String TRANSFORM_HOMOTHETY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-homothety.png";

	private static final String TRANSFORM_ROTATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-rotation.png";

	private static final String TRANSFORM_SYMETRY_POINT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-symetry-point.png";

	private static final String TRANSFORM_SYMETRY_STRAIGHT_LINE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-symetry-straight-line.png";

	private static final String TRANSFORM_TRANSLATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-translation.png";

	/**
	 * Despite its name, createMenuCircle uses this for the entry that builds a circle from a
	 * centre and one point. The circle primary entry uses CENTER_RADIUS_PNG instead.
	 */
	private static final String TWO_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-two-points.png";

	/**
	 * Set once in the constructor and never replaced. It is handed to nearly every listener built
	 * here, so rebuilding the menu with createMenu wires the new listeners to this same
	 * controller.
	 */
	private final DocCtrl docCtrl;

	/**
	 * The static builders receive the frame as an argument. initMenuTextPrimary and
	 * initMenuTextSecondary read this field directly instead. Both routes reach the same object
	 * only because createMenu passes the fields into addMenuMain.
	 */
	private final ZalroLorApp frame;

	/**
	 * Instaciates the menu bar.
	 *
	 * @param inFrame the JFrame
	 * @param inDocCtrl the document controler.
	 */
	public ZalroLorMenuBar(final ZalroLorApp inFrame, final DocCtrl inDocCtrl) {
		super();
		// No null check is made here. A null frame or controller is stored as it is and only
		// reaches the listeners later, when createMenu builds the entries.
		this.frame = inFrame;
		this.docCtrl = inDocCtrl;
	}

	/**
	 * Creates the ribbon and populates it.
	 *
	 * @return the newly constructed menu bar.
	 */
	@Nullable public RibbonApplicationMenu createMenu() {
		// A fresh menu and fresh listener instances are built on every call; nothing is cached.
		// Calling this twice gives two independent menus, both bound to the same frame and
		// controller.
		final RibbonApplicationMenu applicationMenu = new RibbonApplicationMenu();
		// The main entries go in before the footer. addMenuMain is an instance method because some
		// of its builders read fields or call protected, overridable methods. addMenuFooter is
		// static and works from its arguments alone.
		this.addMenuMain(applicationMenu, this.frame, this.docCtrl);
		ZalroLorMenuBar.addMenuFooter(applicationMenu, this.frame, this.docCtrl);
		return applicationMenu;
	}

	/**
	 * Gets the Document Controler.
	 *
	 * @return the Document controler
	 */
	public DocCtrl getDocCtrl() {
		return this.docCtrl;
	}

	/**
	 * Gets the frame.
	 *
	 * @return the frame
	 */
	public ZalroLorApp getFrame() {
		return this.frame;
	}

	/**
	 * Initialize the action menu entries.
	 *
	 * @param inFrame the JFrame
	 * @param inDocCtrl the document controler.
	 * @return An array of menu entries.
	 */
	protected RibbonApplicationMenuEntrySecondary[] initMenuActionSecondary(
			final ZalroLorApp inFrame, final DocCtrl inDocCtrl) {
		// One translator is fetched per builder and reused for every label and description inside
		// it. Each string given to translateStr is the French source text exactly as written,
		// escapes included.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		// Each secondary entry is built from an icon, a translated label, a listener and a button
		// kind. ACTION_ONLY makes the whole entry a plain command with no popup part.
		final RibbonApplicationMenuEntrySecondary chanfreinSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ACTION_CORNER_PNG),
						translate.translateStr("Chanfrein"), new CornerActionListener(
								inFrame, inDocCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		// The description is set after construction as a separate call. It holds the longer
		// explanatory text for the entry, next to the short label given to the constructor.
		chanfreinSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019effectuer un chanfrein."));
		final RibbonApplicationMenuEntrySecondary croixSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ACTION_CROSS_PNG),
						translate.translateStr("Croix"), new CrossActionListener(inFrame, inDocCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		croixSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une croix."));
		final RibbonApplicationMenuEntrySecondary reseauCartesienSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.RESEAU_CARTESIEN_PNG),
						translate.translateStr("R\u00e9seau cart\u00e9sien"),
						new ReseauCartesienActionListener(inFrame, inDocCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		reseauCartesienSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de r\u00e9aliser un r\u00e9seau cart\u00e9sien d\u2019\u00e9l\u00e9ments."));
		final RibbonApplicationMenuEntrySecondary informationSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ACTION_INFORMATION_PNG),
						translate.translateStr("Informations"), new InformationActionListener(
								inFrame, inDocCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		informationSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019obtenir des informations sur un \u00e9l\u00e9ment."));
		// The array order is the order in which createMenuAction lists these entries under its
		// Actions title. The primary entry's own CongeActionListener is not in this array because
		// it is attached to the primary itself.
		return new RibbonApplicationMenuEntrySecondary[] {
				chanfreinSecondary,
				croixSecondary,
				reseauCartesienSecondary,
				informationSecondary };
	}

	/**
	 * Initialize the primary Edition menu entry.
	 *
	 * @param inFrame the JFrame
	 * @param inDocCtrl the document controler.
	 * @return the primary menu entry.
	 */
	@Nullable
	protected RibbonApplicationMenuEntryPrimary initMenuEditionPrimary(
			final ZalroLorApp inFrame, final DocCtrl inDocCtrl) {
		// This method is protected and is reached through createMenuEdition, so a subclass can
		// replace the new-document entry. An override must not return null, because
		// createMenuEdition calls addSecondaryMenuGroup on the result straight away.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		// With ACTION_AND_POPUP_MAIN_ACTION, a click on the main area of the entry runs
		// NewDocumentActionListener. The secondary group that createMenuEdition attaches sits in
		// the popup part of the entry.
		return new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.DOCUMENT_NEW_PNG),
						translate.translateStr("Nouveau\u2026"), new NewDocumentActionListener(
								inFrame, inDocCtrl),
								JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
	}

	/**
	 * Initialize the Edition menu entries.
	 *
	 * @param inFrame the JFrame
	 * @param inDocCtrl the document controler.
	 * @return An array of menu entries.
	 */
	protected RibbonApplicationMenuEntrySecondary[] initMenuEditionSecondary(
			final ZalroLorApp inFrame, final DocCtrl inDocCtrl) {
		final AbstractTranslation translator = AbstractTranslation.getInstance();
		// Save is bound to the same frame and controller as the new-document action, so both
		// commands go through the one DocCtrl held by this menu bar.
		final RibbonApplicationMenuEntrySecondary saveSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.DOCUMENT_SAVE_PNG),
						translator.translateStr("Enregistrer"), new SaveDocumentActionListener(
								inFrame, inDocCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		saveSecondary
		.setDescriptionText(translator.translateStr("Ce menu vous permet d\u2019enregistrer le document courant sur un p\u00e9riph\u00e9rique de stockage."));

		final RibbonApplicationMenuEntrySecondary saveAsSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.DOCUMENT_SAVE_AS_PNG),
						translator.translateStr("Enregistrer sous\u2026"), null,
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		saveAsSecondary
		.setDescriptionText(translator.translateStr("Ce menu vous permet de sp\u00e9cifier un nom particulier au fichier que vous souhaitez enregistrer."));

		saveAsSecondary.setEnabled(false);
		final RibbonApplicationMenuEntrySecondary importSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.OPEN_PNG),
						translator.translateStr("Importer"), null,
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		importSecondary
		.setDescriptionText(translator.translateStr("Ce menu vous permet d\u2019importer un document existant situ\u00e9 sur un p\u00e9riph\u00e9rique de stockage."));

		importSecondary.setEnabled(false);
		final RibbonApplicationMenuEntrySecondary exportSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.DOCUMENT_SAVE_PNG),
						translator.translateStr("Exporter\u2026"), new ExportActionListener(inFrame,
								inDocCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		exportSecondary
		.setDescriptionText(translator.translateStr("Ce menu vous permet d\u2019exporter le document courant."));

		// The listing order is save, save as, import and export, the same as the order of
		// construction above.
		return new RibbonApplicationMenuEntrySecondary[] {
				saveSecondary, saveAsSecondary,
				importSecondary, exportSecondary };
	}

	/**
	 * Initialize the primary text menu entry.
	 *
	 * @return the primary menu entry.
	 */
	@Nullable
	protected RibbonApplicationMenuEntryPrimary initMenuTextPrimary() {
		// Unlike the static builders, this method takes no parameters and reads this.frame and
		// this.docCtrl. It therefore depends on the fields set by the constructor; createMenuText
		// is its caller.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		return new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.TEXT_PNG),
				translate.translateStr("Texte"), new TextCreateActionListener(this.frame,
						this.docCtrl), JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
	}

	/**
	 * Initialize the secondary text menu entries.
	 *
	 * @return An array of menu entries.
	 */
	protected RibbonApplicationMenuEntrySecondary[] initMenuTextSecondary() {
		// Only two style entries are built here, bold and italic. Like initMenuTextPrimary, both
		// read the instance fields rather than parameters, so an override in a subclass can do the
		// same.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntrySecondary boldSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_BOLD_PNG),
						translate.translateStr("Gras"),
						new TextBoldActionListener(this.frame, this.docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		boldSecondary
		.setDescriptionText(translate.translateStr("Cette action permet de mettre en gras la zone de texte s\u00e9lectionn\u00e9e."));
		final RibbonApplicationMenuEntrySecondary italicSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_ITALIC_PNG),
						translate.translateStr("Italique"),
						new TextItalicActionListener(this.frame, this.docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		italicSecondary
		.setDescriptionText(translate.translateStr("Cette action permet de mettre en italique la zone de texte s\u00e9lectionn\u00e9e."));
		return new RibbonApplicationMenuEntrySecondary[] {
				boldSecondary, italicSecondary };
	}

	/**
	 * Adds the Main Menus.
	 *
	 * @param applicationMenu the application Menu.
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 */
	private void addMenuMain(final RibbonApplicationMenu applicationMenu, final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// The frame and docCtrl parameters shadow the fields of the same name. All ten primary
		// entries are built before any of them is added, so if one builder throws, addMenuEntry is
		// never reached and the caller receives no menu.
		final RibbonApplicationMenuEntryPrimary primaryMenuEdition = this
				.createMenuEdition(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuPoint = ZalroLorMenuBar
				.createMenuPoint(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuDroite = ZalroLorMenuBar
				.createMenuDroite(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuCircle = ZalroLorMenuBar
				.createMenuCircle(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuSpeed = ZalroLorMenuBar
				.createMenuSpeed(frame, docCtrl);
		// createMenuText takes no arguments and uses the fields. createMenuEdition and
		// createMenuAction are instance methods because they call the protected init builders,
		// which a subclass can override.
		final RibbonApplicationMenuEntryPrimary primaryMenuText = this.createMenuText();
		final RibbonApplicationMenuEntryPrimary primaryMenuAlign = ZalroLorMenuBar
				.createMenuTextAlign(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuArray = ZalroLorMenuBar
				.createMenuArray(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuTransfo = ZalroLorMenuBar
				.createMenuTransformation(frame, docCtrl);
		final RibbonApplicationMenuEntryPrimary primaryMenuActions = this
				.createMenuAction(frame, docCtrl);

		// Entries appear in the order they are added: edition, point, line, circle, quick actions,
		// text, alignment, array, transformations and actions. Move these calls to reorder the
		// menu; the order of the builder calls above does not matter.
		applicationMenu.addMenuEntry(primaryMenuEdition);
		applicationMenu.addMenuEntry(primaryMenuPoint);
		applicationMenu.addMenuEntry(primaryMenuDroite);
		applicationMenu.addMenuEntry(primaryMenuCircle);
		applicationMenu.addMenuEntry(primaryMenuSpeed);
		applicationMenu.addMenuEntry(primaryMenuText);
		applicationMenu.addMenuEntry(primaryMenuAlign);
		applicationMenu.addMenuEntry(primaryMenuArray);
		applicationMenu.addMenuEntry(primaryMenuTransfo);
		applicationMenu.addMenuEntry(primaryMenuActions);
	}

	/**
	 * Creates the action menu.
	 * 
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private RibbonApplicationMenuEntryPrimary createMenuAction(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// The primary entry runs CongeActionListener on its main click and shows
		// ACTION_AROUND_PNG. Its secondary group comes from initMenuActionSecondary, which is
		// called virtually, so a subclass override changes the group without touching this method.
		final AbstractTranslation translate = AbstractTranslation.getInstance();

		final RibbonApplicationMenuEntryPrimary actionsPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ACTION_AROUND_PNG),
						translate.translateStr("Cong\u00e9s"), new CongeActionListener(frame,
								docCtrl),
								JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = initMenuActionSecondary(
				frame, docCtrl);
		// translateStr receives the whole HTML string, tags included, and the Swing convention of
		// an html prefix asks for the text to be rendered as HTML. The same pattern is used for
		// every group title in this class.
		actionsPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html><h2><I>Actions</I></h2></html>"), mainMenuSecondary);
		return actionsPrimaryMenuPrincipal;
	}

	/**
	 * Creates the Edition menu.
	 * 
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private RibbonApplicationMenuEntryPrimary createMenuEdition(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// Both parts come from protected builders, so a subclass can swap the primary entry or its
		// secondary list independently. The group is attached only after both parts exist.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary primaryMenuPrincipal = initMenuEditionPrimary(
				frame, docCtrl);
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = initMenuEditionSecondary(
				frame, docCtrl);
		// addSecondaryMenuGroup is called on the result without a check, so a null returned by an
		// override of initMenuEditionPrimary ends here in a NullPointerException.
		primaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html><h2><I>\u00e9dition de documents</I></h2></html>"),
				mainMenuSecondary);
		return primaryMenuPrincipal;
	}

	/**
	 * Creates the menu for Style.
	 * 
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private RibbonApplicationMenuEntryPrimary createMenuText() {
		// Pairs the text-creation primary entry with a Style group of bold and italic entries.
		// Alignment lives in a separate primary entry, built by createMenuTextAlign.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary textPrimaryMenuPrincipal = this
				.initMenuTextPrimary();
		final RibbonApplicationMenuEntrySecondary[] textMenuSecondary = this.initMenuTextSecondary();
		textPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html><h2><I>Style</I></h2></html>"), textMenuSecondary);
		return textPrimaryMenuPrincipal;
	}

	/**
	 * Gets the resizable ribbon image from the resource.
	 *
	 * @param resource The name of the resource
	 * @return the ribbon format from the given resource
	 */
	public static ResizableIcon getResizableIconFromResource(final String resource) {
		// Public and static, so other classes can load icons in the same way. Every icon in this
		// class, including the footer ones, goes through this method.
		final ScreenResolution screenResolution = ScreenResolution.getInstance();

		// The same 10.0 is given to getInPoints here and to getScaledImage below, which keeps the
		// scaled image and the declared icon size tied to one measure. Change both values
		// together.
		final int resizeTo = screenResolution.getInPoints(10.0);
		// The Dimension uses resizeTo for both width and height, so every icon starts out square.
		// For example, if getInPoints returned 13, each icon would begin at 13 by 13 and the
		// ribbon could resize it later through the ResizableIcon interface.
		return ImageWrapperResizableIcon.getIcon(screenResolution
				.getScaledImage(resource, 10.0), new Dimension(resizeTo, resizeTo));
	}

	/**
	 * Adds the ribbon footer.
	 * 
	 * @param applicationMenu the menu where to add it.
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 */
	private static void addMenuFooter(final RibbonApplicationMenu applicationMenu,
			final ZalroLorApp frame, final DocCtrl docCtrl) {
		// Six footer entries are built here, from the arguments alone. Every icon is loaded
		// through getResizableIconFromResource, except that the Leonardo icon is loaded once and
		// reused.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		// This one icon object backs both the about entry and the help entry.
		final ResizableIcon leonardoIcon = ZalroLorMenuBar
				.getResizableIconFromResource(ZalroLorMenuBar.LEONARDO_GIF);
		final RibbonApplicationMenuEntryFooter entryAbout = new RibbonApplicationMenuEntryFooter(
				leonardoIcon, translate.translateStr("À propos de…"), null);

		final RibbonApplicationMenuEntryFooter entryHelp = new RibbonApplicationMenuEntryFooter(
				leonardoIcon, translate.translateStr("Aide…"), null);

		// Print and open are the only footer entries given listeners, and both are bound to the
		// frame and controller passed in.
		final RibbonApplicationMenuEntryFooter entryPrint = new RibbonApplicationMenuEntryFooter(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.PRINT_PNG),
				translate.translateStr("Imprimer…"), new PrintDocumentActionListener(frame, docCtrl));

		final RibbonApplicationMenuEntryFooter entryOpen = new RibbonApplicationMenuEntryFooter(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.OPEN_PNG),
				translate.translateStr("Ouvrir…"), new OpenDocumentActionListener(frame, docCtrl));

		final RibbonApplicationMenuEntryFooter entryOptions = new RibbonApplicationMenuEntryFooter(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.PARAMETERS_PNG),
				translate.translateStr("Paramètres…"), null);

		final RibbonApplicationMenuEntryFooter entryExit = new RibbonApplicationMenuEntryFooter(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.CANCEL_PNG),
				translate.translateStr("Quitter"), null);

		entryAbout.setEnabled(false);
		entryHelp.setEnabled(false);
		entryOptions.setEnabled(false);
		entryExit.setEnabled(false);
		// The footer order differs from the construction order: about, help, options, print, open
		// and quit. Entries appear in the order they are added, so reorder these calls to move
		// them.
		applicationMenu.addFooterEntry(entryAbout);
		applicationMenu.addFooterEntry(entryHelp);
		applicationMenu.addFooterEntry(entryOptions);
		applicationMenu.addFooterEntry(entryPrint);
		applicationMenu.addFooterEntry(entryOpen);
		applicationMenu.addFooterEntry(entryExit);
	}

	/**
	 * Creates the array menu entry.
	 *
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Array menu entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuArray(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// A click on the main area runs ArrayCreateActionListener. The five secondaries act on an
		// array: add a line, add a column, delete a line, delete a column and merge cells.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary arrayPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_PNG),
				AbstractTranslation.getInstance().translateStr("Tableau"), new ArrayCreateActionListener(
						frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);

		final RibbonApplicationMenuEntrySecondary ajoutLigneSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_LINE_ADD_PNG),
				translate.translateStr("Ajout d\u2019une ligne"), new ArrayLineAddActionListener(
						frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		ajoutLigneSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019ajouter une ligne \u00e0 un tableau."));

		final RibbonApplicationMenuEntrySecondary ajoutColoneSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_COLUMN_ADD_PNG),
				translate.translateStr("Ajout d\u2019une colonne"), new ArrayColumnAddActionListener(
						frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		ajoutColoneSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019ajouter une colonne \u00e0 un tableau."));

		final RibbonApplicationMenuEntrySecondary supprLigneSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_LINE_DELETE_PNG),
						translate.translateStr("Suppression d\u2019une ligne"),
						new ArrayLineDeleteActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		supprLigneSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de supprimer une ligne d\u2019un tableau."));

		final RibbonApplicationMenuEntrySecondary supprColSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_COLUMN_DELETE_PNG),
						translate.translateStr("Suppression d\u2019une colonne"),
						new ArrayColumnDeleteActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		supprColSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de supprimer une colonne d\u2019un tableau."));

		final RibbonApplicationMenuEntrySecondary fusionCellSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.ARRAY_CELL_FUSION_PNG),
						translate.translateStr("Fusion de cellules"), new ArrayCellFusionActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		fusionCellSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de fusionner plusieurs cellules d\u2019un tableau."));

		// The array order sets the listing order, which here matches the order of construction.
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				ajoutLigneSecondary, ajoutColoneSecondary,
				supprLigneSecondary, supprColSecondary, fusionCellSecondary };
		// The group title is again a full HTML string passed to translateStr, built the same way
		// as the other group titles.
		arrayPrimaryMenuPrincipal.addSecondaryMenuGroup(translate
				.translateStr("<html><h2><I>Création d\u2019un tableau</I></h2></html>"),
				mainMenuSecondary);
		return arrayPrimaryMenuPrincipal;
	}

	/**
	 * Creates the circle menu entry.
	 * 
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created circle menu entry
	 */
	@Nullable private static RibbonApplicationMenuEntryPrimary createMenuCircle(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// The main click runs CircleCenterRadiusListener with CENTER_RADIUS_PNG. The five
		// secondaries are the other ways to define a circle. Their icon constants do not all match
		// their labels; for example, TWO_POINTS_PNG is used for the centre-and-point entry.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary circlePrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.CENTER_RADIUS_PNG),
				translate.translateStr("Cercle"), new CircleCenterRadiusListener(frame, docCtrl),
				JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary centerPointSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.TWO_POINTS_PNG),
				translate.translateStr("Centre et un point"), new CircleCenterPointListener(frame,
						docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		centerPointSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle passant par un point et de centre donn\u00e9."));

		final RibbonApplicationMenuEntrySecondary diameterSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.DIAMETER_PNG),
				translate.translateStr("Diamètre"), new CircleDiameterListener(frame, docCtrl),
				JCommandButton.CommandButtonKind.ACTION_ONLY);
		diameterSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle passant par deux points diam\u00e9tralement oppos\u00e9s."));

		final RibbonApplicationMenuEntrySecondary pit3Secondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.THREE_POINTS_PNG),
				translate.translateStr("Trois points"), new CircleThreePointsListener(frame,
						docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		pit3Secondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle passant par trois points."));

		final RibbonApplicationMenuEntrySecondary tg1Secondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar.getResizableIconFromResource(ZalroLorMenuBar.CIRCLE_ONE_TANGENT_PNG),
						translate.translateStr("Tangent à un élément"),
						new CircleOneTangentListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		tg1Secondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle tangent \u00e0 un \u00e9l\u00e9ment et passant par un point."));
		final RibbonApplicationMenuEntrySecondary tg2Secondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.CIRCLE_TWO_TANGENT_PNG),
						translate.translateStr("Tangent à deux droites"),
						new CircleTwoTangentListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		tg2Secondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle tangent \u00e0 deux droites."));
		// The listing order is centre and point, diameter, three points, tangent to one element
		// and tangent to two lines, which matches the order of construction.
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				centerPointSecondary, diameterSecondary, pit3Secondary,
				tg1Secondary, tg2Secondary };
		circlePrimaryMenuPrincipal.addSecondaryMenuGroup(translate
				.translateStr("<html><h2><I>Cr\u00e9ation d\u2019un cercle</I></h2></html>"),
				mainMenuSecondary);
		return circlePrimaryMenuPrincipal;
	}

	/**
	 * Creates the line menu.
	 * 
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created menu entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuDroite(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// The main click runs StraightLineTwoPointsActionListener. The secondaries build a line
		// from another line (distance, parallel, orthogonal) or as a tangent.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary droitePrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_TWO_POINTS_PNG),
						translate.translateStr("Droite"), new StraightLineTwoPointsActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary droiteDistanceSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_DISTANCE_PNG),
						translate.translateStr("Distance"), new StraightLineDistanceActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		droiteDistanceSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite distante d\u2019une autre droite."));

		final RibbonApplicationMenuEntrySecondary droiteParalleleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_PARALLELE_PNG),
						translate.translateStr("Parallèle"), new StraightLineParallelActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		droiteParalleleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite parall\u00e8le \u00e0 une autre droite."));

		final RibbonApplicationMenuEntrySecondary droiteOrthogonaleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_ORTHOGONAL_PNG),
						translate.translateStr("Orthogonale"), new StraightLineOrthogonalActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		droiteOrthogonaleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite orthogonale \u00e0 une autre droite."));

		// This entry and the next share the translated label Tangente. Only the icon and the
		// description tell the point-and-circle case from the two-circle case.
		final RibbonApplicationMenuEntrySecondary droiteTngPointCircleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_TANGENT_POINT_CURVE_PNG),
						translate.translateStr("Tangente"), new StraightLineTangentActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		droiteTngPointCircleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite tangente \u00e0 un cercle passant par un point."));

		final RibbonApplicationMenuEntrySecondary droiteTngCircleCircleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.LINE_TANGENT_CURVE_CURVE_PNG),
						translate.translateStr("Tangente"), new StraightLineTangentCirclesActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		droiteTngCircleCircleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite tangente \u00e0 deux cercles."));

		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				droiteDistanceSecondary, droiteParalleleSecondary,
				droiteOrthogonaleSecondary, droiteTngPointCircleSecondary,
				droiteTngCircleCircleSecondary };
		droitePrimaryMenuPrincipal.addSecondaryMenuGroup(translate
				.translateStr("<html><h2><I>Cr\u00e9ation d\u2019une droite</I></h2></html>"),
				mainMenuSecondary);
		return droitePrimaryMenuPrincipal;
	}

	/**
	 * Creates the point menu.
	 *
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuPoint(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// Placing a point with the mouse is the primary's main action. The secondaries cover
		// keyboard entry, relative and polar coordinates, the midpoint and the intersection.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary pointPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_ONE_MOUSE_PNG),
						translate.translateStr("Point"), new PointMouseActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary clavierSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_ONE_KEYBOARD_PNG),
						translate.translateStr("Clavier"), new PointKeyboardActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		clavierSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un point en saisissant les coordonn\u00e9es au clavier."));

		final RibbonApplicationMenuEntrySecondary relativeSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_ONE_RELATIVE_PNG),
						translate.translateStr("Relatif"), new PointRelativeActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		relativeSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un point en coordonn\u00e9es relatives."));

		final RibbonApplicationMenuEntrySecondary polaireSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_ONE_POLAIRE_PNG),
						translate.translateStr("Polaire"), new PointPolaireActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		polaireSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un point en coordonn\u00e9es polaires."));

		final RibbonApplicationMenuEntrySecondary middleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_MIDDLE_PNG),
						translate.translateStr("Milieu"), new PointMiddleActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		middleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un point au milieu de deux points."));

		final RibbonApplicationMenuEntrySecondary intersectionSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.POINT_INTERSECTION_PNG),
						translate.translateStr("Intersection"), new PointIntersectionActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		intersectionSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un point intersection de deux \u00e9l\u00e9ments."));

		// The order of this array is the listing order: keyboard, relative, polar, middle and
		// intersection.
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				clavierSecondary, relativeSecondary, polaireSecondary,
				middleSecondary, intersectionSecondary };
		pointPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html><h2><I>Cr\u00e9ation d\u2019un point</I></h2></html>"),
				mainMenuSecondary);
		return pointPrimaryMenuPrincipal;
	}

	/**
	 * Create the menu for speed creation.
	 *
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuSpeed(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// Rectangle is the main action of this primary entry. The other quick shapes sit in the
		// Actions rapides group built below.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary speedPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_RECTANGLE_PNG),
						translate.translateStr("Rectangle"), new RectangleActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary speedHorizontalSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_STRAIGHT_LINE_HORIZONTAL_PNG),
						translate.translateStr("Horizontale"), new StraightLineHorizontalActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		speedHorizontalSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite horizontale."));

		final RibbonApplicationMenuEntrySecondary speedVerticalSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_STRAIGHT_LINE_VERTICAL_PNG),
						translate.translateStr("Verticale"), new StraightLineVerticalActionListener(frame,
								docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		speedVerticalSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une droite verticale."));

		final RibbonApplicationMenuEntrySecondary speedSegmentSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_SEGMENT_PNG),
						translate.translateStr("Segment"), new SegmentActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		speedSegmentSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un segment."));

		final RibbonApplicationMenuEntrySecondary speedEllipseSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_ELLIPSE_PNG),
						translate.translateStr("Ellipse"), new EllipseActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		speedEllipseSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er une ellipse."));

		final RibbonApplicationMenuEntrySecondary speedCircleSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.SPEED_CIRCLE_PNG),
						translate.translateStr("Cercle"), new CircleActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		speedCircleSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet de cr\u00e9er un cercle."));

		// This array lists the circle before the ellipse, the reverse of their construction order.
		// The array, not the order of construction, decides the order shown.
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				speedHorizontalSecondary, speedVerticalSecondary,
				speedSegmentSecondary, speedCircleSecondary,
				speedEllipseSecondary };
		speedPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html><h2><I>Actions rapides</I></h2></html>"),
				mainMenuSecondary);
		return speedPrimaryMenuPrincipal;
	}

	/**
	 * Creates the text alignment menu.
	 *
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuTextAlign(final ZalroLorApp frame,
			final DocCtrl docCtrl) {
		// Left alignment is the primary's main action, so the group holds only the center, right
		// and justify entries.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary alignementPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_LEFT_PNG),
						translate.translateStr("Gauche"), new TextLeftActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary alignementCenterSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_CENTER_PNG),
						translate.translateStr("Centrer"), new TextCenterActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		alignementCenterSecondary
		.setDescriptionText(translate.translateStr("Cette action permet d\u2019aligner un paragraphe au centre."));

		final RibbonApplicationMenuEntrySecondary alignementRightSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_RIGHT_PNG),
						translate.translateStr("Droite"), new TextRightActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		alignementRightSecondary
		.setDescriptionText(translate.translateStr("Cette action permet d\u2019aligner un paragraphe \u00e0 droite."));

		final RibbonApplicationMenuEntrySecondary alignementJustifySecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TEXT_JUSTIFY_PNG),
						translate.translateStr("Justifié"), new TextJustifyActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_ONLY);
		alignementJustifySecondary
		.setDescriptionText(translate.translateStr("Cette action permet de justifier un paragraphe."));
		alignementJustifySecondary.setEnabled(false);
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				alignementCenterSecondary, alignementRightSecondary,
				alignementJustifySecondary };
		// Unlike most group titles, this one has spaces between its tags, and translateStr
		// receives it exactly in that form.
		alignementPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html> <h2> <I> Alignement </I> </h2> </html>"),
				mainMenuSecondary);
		return alignementPrimaryMenuPrincipal;
	}

	/**
	 * Creates the transformation menu.
	 *
	 * @param frame the JFrame
	 * @param docCtrl the document controler.
	 * @return the newly created Application Menu Entry
	 */
	@Nullable
	private static RibbonApplicationMenuEntryPrimary createMenuTransformation(
			final ZalroLorApp frame, final DocCtrl docCtrl) {
		// Translation is the main action of this primary entry. Its group holds rotation and
		// homothety, which have listeners bound to the frame and controller, and two symmetry
		// entries.
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		final RibbonApplicationMenuEntryPrimary transfoPrimaryMenuPrincipal = new RibbonApplicationMenuEntryPrimary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TRANSFORM_TRANSLATION_PNG),
						translate.translateStr("Translation"), new TranslationActionListener(
								frame, docCtrl), JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
		final RibbonApplicationMenuEntrySecondary transfoRotationSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TRANSFORM_ROTATION_PNG),
						translate.translateStr("Rotation"), new RotationActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		transfoRotationSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019effectuer une rotation de l\u2019ensemble des objets s\u00e9lectionn\u00e9s."));

		final RibbonApplicationMenuEntrySecondary transfoHomotheticSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TRANSFORM_HOMOTHETY_PNG),
						translate.translateStr("Homothétie"), new HomothetyActionListener(frame, docCtrl),
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		transfoHomotheticSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019effectuer une homoth\u00e9tie de l\u2019ensemble des objets s\u00e9lectionn\u00e9s."));

		final RibbonApplicationMenuEntrySecondary transfoSymetryPointSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TRANSFORM_SYMETRY_POINT_PNG),
						translate.translateStr("Symétrie par rapport à un point"), null,
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		transfoSymetryPointSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019effectuer une sym\u00e9trie par rapport \u00e0 un point de l\u2019ensemble des objets s\u00e9lectionn\u00e9s."));

		final RibbonApplicationMenuEntrySecondary transfoSymetryLinetSecondary = new RibbonApplicationMenuEntrySecondary(
				ZalroLorMenuBar
						.getResizableIconFromResource(ZalroLorMenuBar.TRANSFORM_SYMETRY_STRAIGHT_LINE_PNG),
						translate.translateStr("Symétrie par rapport à une droite"), null,
						JCommandButton.CommandButtonKind.ACTION_ONLY);
		transfoSymetryLinetSecondary
		.setDescriptionText(translate.translateStr("Ce menu vous permet d\u2019effectuer une sym\u00e9trie par rapport \u00e0 une droite de l\u2019ensemble des objets s\u00e9lectionn\u00e9s."));

		// Listing order: rotation, homothety, symmetry about a point and symmetry about a line,
		// matching the order of construction.
		final RibbonApplicationMenuEntrySecondary[] mainMenuSecondary = new RibbonApplicationMenuEntrySecondary[] {
				transfoRotationSecondary, transfoHomotheticSecondary,
				transfoSymetryPointSecondary, transfoSymetryLinetSecondary };
		transfoPrimaryMenuPrincipal.addSecondaryMenuGroup(
				translate.translateStr("<html> <h2> <I> Transformations </I> </h2> </html>"),
				mainMenuSecondary);
		return transfoPrimaryMenuPrincipal;
	}
}
