/*
 * Builds the application's ribbon: a quick-access taskbar of five document buttons and six tabs
 * (document, construction, quick drawing, actions, text and table), each tab made of bands of
 * command buttons. The constructor stores the main window and the document controller, then fills
 * the window's ribbon, taskbar first and tabs second. Each tab method calls its band methods, each
 * band method calls one builder per button, and each builder hands a translated label, an icon
 * path, a tooltip text and a listener to makeButton. Every listener created here receives the same
 * frame and controller pair, the only state the class holds; builders with no action pass null,
 * and their band disables the button.
 */
package fr.zalrolor.main;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.action.actions.CongeActionListener;
import fr.zalrolor.action.actions.CornerActionListener;
import fr.zalrolor.action.actions.CrossActionListener;
import fr.zalrolor.action.actions.HomothetyActionListener;
import fr.zalrolor.action.actions.InformationActionListener;
import fr.zalrolor.action.actions.ReseauCartesienActionListener;
import fr.zalrolor.action.actions.ReseauPolaireActionListener;
import fr.zalrolor.action.actions.RotationActionListener;
import fr.zalrolor.action.actions.SplitActionListener;
import fr.zalrolor.action.actions.SymetryPointActionListener;
import fr.zalrolor.action.actions.SymetryStraightActionListener;
import fr.zalrolor.action.actions.TranslationActionListener;
import fr.zalrolor.action.array.ArrayBorderAllActionListener;
import fr.zalrolor.action.array.ArrayBorderAroundActionListener;
import fr.zalrolor.action.array.ArrayBorderBottomActionListener;
import fr.zalrolor.action.array.ArrayBorderLeftActionListener;
import fr.zalrolor.action.array.ArrayBorderNoneActionListener;
import fr.zalrolor.action.array.ArrayBorderRightActionListener;
import fr.zalrolor.action.array.ArrayBorderTopActionListener;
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
import fr.zalrolor.action.dimension.DimStraightAddListener;
import fr.zalrolor.action.document.GroupDegrouperActionListener;
import fr.zalrolor.action.document.GroupGrouperActionListener;
import fr.zalrolor.action.document.NewDocumentActionListener;
import fr.zalrolor.action.document.OpenDocumentActionListener;
import fr.zalrolor.action.document.OrderDownActionListener;
import fr.zalrolor.action.document.OrderTopActionListener;
import fr.zalrolor.action.document.PrintDocumentActionListener;
import fr.zalrolor.action.document.SaveDocumentActionListener;
import fr.zalrolor.action.point.PointIntersectionActionListener;
import fr.zalrolor.action.point.PointKeyboardActionListener;
import fr.zalrolor.action.point.PointMiddleActionListener;
import fr.zalrolor.action.point.PointMouseActionListener;
import fr.zalrolor.action.point.PointPolaireActionListener;
import fr.zalrolor.action.point.PointRelativeActionListener;
import fr.zalrolor.action.point.PointSplitActionListener;
import fr.zalrolor.action.repere.RepereCenterActionListener;
import fr.zalrolor.action.repere.RepereDecalerActionListener;
import fr.zalrolor.action.repere.ReperePrintActionListener;
import fr.zalrolor.action.repere.RepereSelectionActionListener;
import fr.zalrolor.action.speed.CircleActionListener;
import fr.zalrolor.action.speed.DecalerActionListener;
import fr.zalrolor.action.speed.DeleteActionListener;
import fr.zalrolor.action.speed.DeleteMagicActionListener;
import fr.zalrolor.action.speed.EllipseActionListener;
import fr.zalrolor.action.speed.JoindreActionListener;
import fr.zalrolor.action.speed.ProlongerActionListener;
import fr.zalrolor.action.speed.RaccorderActionListener;
import fr.zalrolor.action.speed.RectangleActionListener;
import fr.zalrolor.action.speed.SegmentActionListener;
import fr.zalrolor.action.speed.SegmentTangentActionListener;
import fr.zalrolor.action.speed.StraightLineActionListener;
import fr.zalrolor.action.speed.StraightLineHorizontalActionListener;
import fr.zalrolor.action.speed.StraightLineTangentActionListener;
import fr.zalrolor.action.speed.StraightLineTangentCirclesActionListener;
import fr.zalrolor.action.speed.StraightLineVerticalActionListener;
import fr.zalrolor.action.straightline.StraightLineAngleActionListener;
import fr.zalrolor.action.straightline.StraightLineBissectorActionListener;
import fr.zalrolor.action.straightline.StraightLineDistanceActionListener;
import fr.zalrolor.action.straightline.StraightLineMediatorActionListener;
import fr.zalrolor.action.straightline.StraightLineOrthogonalActionListener;
import fr.zalrolor.action.straightline.StraightLineParallelActionListener;
import fr.zalrolor.action.straightline.StraightLineTwoPointsActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFont;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFontSize;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.text.TextBoldActionListener;
import fr.zalrolor.text.TextCenterActionListener;
import fr.zalrolor.text.TextCreateActionListener;
import fr.zalrolor.text.TextFontActionListener;
import fr.zalrolor.text.TextFontSizeActionListener;
import fr.zalrolor.text.TextItalicActionListener;
import fr.zalrolor.text.TextJustifyActionListener;
import fr.zalrolor.text.TextLeftActionListener;
import fr.zalrolor.text.TextRightActionListener;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;
import org.pushingpixels.flamingo.api.common.icon.ImageWrapperResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.AbstractRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonComponent;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.flamingo.api.ribbon.resize.IconRibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.resize.RibbonBandResizePolicy;
import org.pushingpixels.flamingo.internal.ui.ribbon.JBandControlPanel;

/**
 * The toolbar class.<br>
 * Initialise the toolbar and the tooltip for each button.
 *
 */
@edu.umd.cs.findbugs.annotations.SuppressWarnings("BC_UNCONFIRMED_CAST_OF_RETURN_VALUE")
class ZalroLorToolBar {

    /**
     * Footer line for the tooltip of every button that shows no shortcut. It is inline HTML and
     * goes into the tooltip as written, without passing through translateStr as the labels and
     * descriptions do.
     */
    private static final String PAS_DE_RACCOURCI_CLAVIER = "<i>Pas de raccourci clavier</i>";
    /** Le raccourci clavier. */

    private static final String RACCOURCI_CLAVIER = "<i>Raccourci clavier :</i>    <b>{0}</b>";
    /** Icon for the tool text Around. */
    private static final String ACTION_AROUND_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-around.png";
    /** Icon for the tool text Corner. */
    private static final String ACTION_CORNER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-corner.png";
    /** Icon for the tool text Cross. */
    private static final String ACTION_CROSS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-cross.png";
    /** Icon for the tool text Cut. */
    private static final String ACTION_CUT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-cut.png";
    /** Icon for the tool text Information. */
    private static final String ACTION_INFORMATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-information.png";
    /** Icon for the tool text Network Cartesien. */
    private static final String ACTION_RESEAU_CARTESIEN_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-reseau-cartesien.png";
    /** Icon for the tool text Surface. */
    private static final String ACTION_SURFACE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-surface.png";

    /** Icon for the tool text Border All. */
    private static final String ARRAY_BORDER_ALL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-all.png";
    /** Icon for the tool text Border Around. */
    private static final String ARRAY_BORDER_AROUND_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-around.png";
    /** Icon for the tool text Border Bottom. */
    private static final String ARRAY_BORDER_BOTTOM_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-bottom.png";
    /** Icon for the tool text Border Left. */
    private static final String ARRAY_BORDER_LEFT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-left.png";
    /** Icon for the tool text Border None. */
    private static final String ARRAY_BORDER_NONE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-none.png";
    /** Icon for the tool text Border Right. */
    private static final String ARRAY_BORDER_RIGHT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-right.png";
    /** Icon for the tool text Border Top. */
    private static final String ARRAY_BORDER_TOP_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-border-top.png";
    /** Icon for the tool Cell Fusion. */
    private static final String ARRAY_CELL_FUSION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-cell-fusion.png";
    /** Icon for the tool text Column Add. */
    private static final String ARRAY_COLUMN_ADD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-column-add.png";
    /** Icon for the tool text Column Delete. */
    private static final String ARRAY_COLUMN_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-column-delete.png";
    /** Icon for the tool text Line Add. */
    private static final String ARRAY_LINE_ADD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-line-add.png";
    /** Icon for the tool text Line Delete. */
    private static final String ARRAY_LINE_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array-line-delete.png";
    /** Icon for the tool Array. */
    private static final String ARRAY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/array.png";

    /** Icon for the tool text Circle Center Radius. */
    private static final String CIRCLE_CENTER_RADIUS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-center-radius.png";
    /** Icon for the tool text Circle Diameter. */
    private static final String CIRCLE_DIAMETER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-diameter.png";
    /** Icon for the tool text Circle One Tangent. */
    private static final String CIRCLE_ONE_TANGENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-one-tangent.png";
    /** Icon for the tool text Circle Three Points. */
    private static final String CIRCLE_THREE_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-three-points.png";
    /** Icon for the tool text Circle Two Points. */
    private static final String CIRCLE_TWO_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-two-points.png";
    /** Icon for the tool text Circle Two Tangent. */
    private static final String CIRCLE_TWO_TANGENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/circle-two-tangent.png";

    /** Icon for the tool text Front. */
    private static final String COLOR_AVANCER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/color-avancer.png";
    /** Icon for the tool text Back. */
    private static final String COLOR_REVENIR_PNG = "/fr/zalrolor/gui/library/standard/resources/large/color-revenir.png";
    /** Icon for the tool text Degrouper. */
    private static final String DEGROUPER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/degrouper.png";
    /** Icon for the tool text AngleDimension. */
    private static final String DIMENSION_ANGLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-dimension-angle.png";
    /** Icon for the tool text Dimension. */
    private static final String DIMENSION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-dimension.png";

    /** Icon for the tool text New. */
    private static final String DOCUMENT_NEW_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-new.png";
    /** Icon for the tool text Open. */
    private static final String DOCUMENT_OPEN_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-open.png";
    /** Icon for the tool text document Print. */
    private static final String DOCUMENT_PRINT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-print.png";
    /** Icon for the tool text Save. */
    private static final String DOCUMENT_SAVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/document-save.png";

    /** Icon for the tool text Copie. */
    private static final String EDIT_COPY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/edit-copy.png";
    /** Icon for the tool text Cut. */
    private static final String EDIT_CUT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/edit-cut.png";
    /** Icon for the tool text Delete. */
    private static final String EDIT_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/edit-delete.png";
    /** Icon for the tool text Paste. */
    private static final String EDIT_PASTE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/edit-paste.png";
    /** Icon for the tool text Grouper. */
    private static final String GROUPER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/grouper.png";
    /** Icon for the tool text Formula. */
    private static final String MATH_FUNCTION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/math-function.png";

    /** Icon for the tool text Center Complex. */
    private static final String POINT_CENTER_COMPLEX_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-center-complex.png";
    /** Icon for the tool text Center. */
    private static final String POINT_CENTER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-center.png";
    /** Icon for the tool text Intersection. */
    private static final String POINT_INTERSECTION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-intersection.png";
    /** Icon for the tool text Middle. */
    private static final String POINT_MIDDLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-middle.png";
    /** Icon for the tool text Keyboard. */
    private static final String POINT_ONE_KEYBOARD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-keyboard.png";
    /** Icon for the tool text Mouse. */
    private static final String POINT_ONE_MOUSE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-mouse.png";
    /** Icon for the tool text Polaire. */
    private static final String POINT_ONE_POLAIRE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-polaire.png";
    /** Icon for the tool text Relative. */
    private static final String POINT_ONE_RELATIVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-one-relative.png";
    /** Icon for the tool text Split. */
    private static final String POINT_SPLIT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/point-split.png";

    /** Icon for the tool text Center Origin. */
    private static final String REPERE_CENTER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/repere-center.png";
    /** Icon for the tool text Decaler Origin. */
    private static final String REPERE_DECALER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/repere-decaler.png";
    /** Icon for the tool text Masquer Origin. */
    private static final String REPERE_MASQUER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/repere-masquer.png";
    /** Icon for the tool text Selection Origin. */
    private static final String REPERE_SELECTION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/repere-selection.png";

    /** Icon for the tool text Polaire. */
    private static final String RESEAU_POLAIRE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-reseau-polaire.png";

    /** Icon for the tool text Circle. */
    private static final String SPEED_CIRCLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-circle.png";
    /** Icon for the tool text Decaler. */
    private static final String SPEED_DECALER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-decaler.png";
    /** Icon for the tool text Delete. */
    private static final String SPEED_DELETE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-delete.png";
    /** Icon for the tool text Ellipse. */
    private static final String SPEED_ELLIPSE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-ellipse.png";
    /** Icon for the tool text Joindre. */
    private static final String SPEED_JOINDRE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-joindre.png";
    /** Icon for the tool text Prolonger. */
    private static final String SPEED_PROLONGER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-prolonger.png";
    /** Icon for the tool text Raccorder. */
    private static final String SPEED_RACCORDER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-raccorder.png";
    /** Icon for the tool text Rectangle. */
    private static final String SPEED_RECTANGLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-rectangle.png";
    /** Icon for the tool text Segment. */
    private static final String SPEED_SEGMENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-segment.png";
    /** Icon for the tool text Segment Tangent. */
    private static final String SPEED_SEGMENT_TANGENT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-segment-tangent.png";
    /** Icon for the tool text Horizontal. */
    private static final String SPEED_STRAIGHT_LINE_HORIZONTAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-straight-line-horizontal.png";
    /** Icon for the tool text Droite. */
    private static final String SPEED_STRAIGHT_LINE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-straight-line.png";
    /** Icon for the tool text Vertical. */
    private static final String SPEED_STRAIGHT_LINE_VERTICAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/speed-straight-line-vertical.png";

    /** Icon for the tool text Straight Line Angle. */
    private static final String STRAIGHT_LINE_ANGLE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-angle.png";
    /** Icon for the tool text Straight Line Bisector. */
    private static final String STRAIGHT_LINE_BISECTOR_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-bisector.png";
    /** Icon for the tool text Straight Line Distance. */
    private static final String STRAIGHT_LINE_DISTANCE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-distance.png";
    /** Icon for the tool text Straight Line Mediator. */
    private static final String STRAIGHT_LINE_MEDIATOR_TWO_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-mediator-two-points.png";
    /** Icon for the tool text Straight Line Orthogonal. */
    private static final String STRAIGHT_LINE_ORTHOGONAL_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-orthogonal.png";
    /** Icon for the tool text Straight Line Parallele. */
    private static final String STRAIGHT_LINE_PARALLELE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-parallele.png";
    /** Icon for the tool text Straight Line Tangent. */
    private static final String STRAIGHT_LINE_TANGENT_CURVE_CURVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-tangent-curve-curve.png";
    /** Icon for the tool text Straight Line Two Points. */
    private static final String STRAIGHT_LINE_TWO_POINTS_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-two-points.png";
    /** Icon for the tool text Tangent Point And Curve. */
    private static final String TANGENT_POINT_CURVE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/straight-line-tangent-point-curve.png";
    /** Icon for the tool text Bold. */
    private static final String TEXT_BOLD_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-bold.png";
    /** Icon for the tool text Center. */
    private static final String TEXT_CENTER_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-center.png";
    /** Icon for the tool text Italic. */
    private static final String TEXT_ITALIC_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-italic.png";
    /** Icon for the tool text Justify. */
    private static final String TEXT_JUSTIFY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-justify.png";
    /** Icon for the tool text Left. */
    private static final String TEXT_LEFT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-left.png";
    /** Icon for the tool text Text. */
    private static final String TEXT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/action-text.png";
    /** Icon for the tool text Right. */
    private static final String TEXT_RIGHT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/text-right.png";

    /** Icon for the tool text Homothety. */
    private static final String TRANSFORM_HOMOTHETY_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-homothety.png";
    /** Icon for the tool text Rotation. */
    private static final String TRANSFORM_ROTATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-rotation.png";
    /** Icon for the tool text Symetry point. */
    private static final String TRANSFORM_SYMETRY_POINT_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-symetry-point.png";
    /** Icon for the tool text Symetry Straight Line. */
    private static final String TRANSFORM_SYMETRY_STRAIGHT_LINE_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-symetry-straight-line.png";
    /** Icon for the tool text Translation. */
    private static final String TRANSFORM_TRANSLATION_PNG = "/fr/zalrolor/gui/library/standard/resources/large/transform-translation.png";

    /** Largeur de l'espace vide. */
    private static final double WIDTH = 5.0;
    /** Largeur de la liste des fontes. */
    private static final double WIDTH_COMBO = 40.0;
    /** Hauteur de l'espace vide. */
    private static final double HEIGHT = 9.0;
    /** Hauteur des listes déroulantes. */
    private static final double HEIGHT_COMBO = 9.0;

    /**
     * Document controller passed unchanged as the second argument of every action listener this
     * class creates; the class itself calls no method on it.
     */
    private final DocCtrl controller;

    /**
     * Main window: its getRibbon() receives the taskbar buttons and the six tabs, and it is the
     * first argument of every listener built here.
     */
    private final ZalroLorApp frame;

    /**
     * Constructs a main tool bar.
     */
    ZalroLorToolBar(final ZalroLorApp frame, final DocCtrl controller) {
        // Both fields must be set before the two init calls below, because every builder reads
        // them to construct its listener; a listener created before these assignments would
        // receive null.
        this.frame = frame;
        this.controller = controller;
        // Fills the ribbon's quick-access taskbar through frame.getRibbon(), so the window's
        // ribbon has to exist by the time this object is built.
        initSpeedToolBar();
        // Builds all six tabs and adds them in a fixed order, which becomes the order of the tabs
        // on screen.
        initToolBar();
    }

    /**
     * Creates the chamfer button.
     */
    @Nullable
    private JCommandButton actionChanfrein() {
        // The translation instance is fetched once and reused for both the label and the
        // description; the translated label becomes both the button text and, through
        // getTitleDesc, the tooltip title.
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Chanfrein");
        // Chamfer between two segments joined at a common point: the icon is ACTION_CORNER_PNG and
        // the click goes to CornerActionListener, so the icon constant's name and the label do not
        // match and the listener is the reliable search key.
        return makeButton(label, ACTION_CORNER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser un chanfrein entre deux segments reli\u00e9s par un point commun."),
                PAS_DE_RACCOURCI_CLAVIER, new CornerActionListener(frame, controller));
    }

    /**
     * Fillet button ("Congé"), the only TOP entry of the Action band; its icon is
     * ACTION_AROUND_PNG and its clicks reach CongeActionListener. No shortcut is shown.
     */
    @Nullable
    private JCommandButton actionConge() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Cong\u00e9");
        return makeButton(label, ACTION_AROUND_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser un cong\u00e9 entre deux segments reli\u00e9s par un point commun."),
                PAS_DE_RACCOURCI_CLAVIER, new CongeActionListener(frame, controller));
    }

    /**
     * Cross button ("Croix") of the Action band, wired to CrossActionListener with
     * ACTION_CROSS_PNG; it gets the fixed no-shortcut footer like the other Action band buttons.
     */
    @Nullable
    private JCommandButton actionCross() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Croix");
        return makeButton(label, ACTION_CROSS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une croix."),
                PAS_DE_RACCOURCI_CLAVIER, new CrossActionListener(frame, controller));
    }

    /**
     * Cuts two elements against each other through SplitActionListener. Its translated label
     * "Découper" is also used by constructionSplit, which uses PointSplitActionListener, so the
     * two buttons differ only by icon, tooltip description, band and handler.
     */
    @Nullable
    private JCommandButton actionCut() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("D\u00e9couper");
        return makeButton(label, ACTION_CUT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de d\u00e9couper deux \u00e9l\u00e9ments entre eux."),
                PAS_DE_RACCOURCI_CLAVIER, new SplitActionListener(frame, controller));
    }

    /**
     * Action tab: transformation, duplication, information and edge-operation bands, left to right
     * in the order of the array. Its title "Action" goes to RibbonTask as written, while the other
     * five tabs pass their titles through translateStr.
     */
    @Nullable
    private RibbonTask actionTask() {
        final JRibbonBand transformBand = createTransformBand();
        final JRibbonBand reseaubnd = createDuplicateBand();
        final JRibbonBand infoBnd = createInfoBand();
        final JRibbonBand actionBand = createActionBand();

        return new RibbonTask("Action", new AbstractRibbonBand[]{transformBand, reseaubnd, infoBnd, actionBand});
    }

    /**
     * "Tout" puts a border on every selected cell through ArrayBorderAllActionListener; it is
     * added just before the border-removal button, at the end of the table Contour band.
     */
    @Nullable
    private JCommandButton arrayAll() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tout");
        return makeButton(label, ARRAY_BORDER_ALL_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure aux cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderAllActionListener(frame, controller));
    }

    /**
     * Outer border around the selected cells through ArrayBorderAroundActionListener. It is the
     * only button of the table Contour band added at TOP priority; the six others are MEDIUM.
     */
    @Nullable
    private JCommandButton arrayAround() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Contour");
        return makeButton(label, ARRAY_BORDER_AROUND_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure autour des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderAroundActionListener(frame, controller));
    }

    /**
     * Bottom border ("Bas") through ArrayBorderBottomActionListener; in the band it comes after
     * the left border and before the right border.
     */
    @Nullable
    private JCommandButton arrayBottom() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Bas");
        return makeButton(label, ARRAY_BORDER_BOTTOM_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure en bas des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderBottomActionListener(frame, controller));
    }

    /**
     * Adds a column. Its label "Colonne" is shared with cellColumn, which deletes one; the two are
     * told apart by band ("Création" versus "Suppression"), by icon (ARRAY_COLUMN_ADD_PNG versus
     * ARRAY_COLUMN_DELETE_PNG) and by tooltip text.
     */
    @Nullable
    private JCommandButton arrayCol() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Colonne");
        return makeButton(label, ARRAY_COLUMN_ADD_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une colonne."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayColumnAddActionListener(frame, controller));
    }

    /**
     * Creates a table through ArrayCreateActionListener. The label "Tableau" is also the
     * translated title of the table tab that arrayTask builds, so a change to that translation
     * entry affects both.
     */
    @Nullable
    private JCommandButton arrayCreate() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tableau");
        return makeButton(label, ARRAY_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un tableau."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayCreateActionListener(frame, controller));
    }

    /**
     * Left border for the selected cells. The label "Gauche" is also used by textAlignLeft in the
     * text tab; each has its own icon and listener.
     */
    @Nullable
    private JCommandButton arrayLeft() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Gauche");
        return makeButton(label, ARRAY_BORDER_LEFT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure \u00e0 gauche des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderLeftActionListener(frame, controller));
    }

    /**
     * Adds a row through ArrayLineAddActionListener. Its label "Ligne" is the same as cellLine's,
     * which deletes a row from the Suppression band.
     */
    @Nullable
    private JCommandButton arrayLine() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Ligne");
        return makeButton(label, ARRAY_LINE_ADD_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une ligne."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayLineAddActionListener(frame, controller));
    }

    /**
     * Removes the borders of the selected cells. Its label "Supprimer" is shared with delete() and
     * deleteMagic(), so only the icon, the tooltip and the tab tell the three buttons apart.
     */
    @Nullable
    private JCommandButton arrayNone() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Supprimer");
        return makeButton(label, ARRAY_BORDER_NONE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de supprimer les bordures des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderNoneActionListener(frame, controller));
    }

    /**
     * Right border for the selected cells. The label "Droite" also labels textAlignRight and
     * titles both straight-line bands.
     */
    @Nullable
    private JCommandButton arrayRight() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Droite");
        return makeButton(label, ARRAY_BORDER_RIGHT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure \u00e0 droite des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderRightActionListener(frame, controller));
    }

    /**
     * Table tab made of the creation, deletion and border bands, in that order from left to right.
     */
    @Nullable
    private RibbonTask arrayTask() {
        final JRibbonBand createbnd = createArrayBand();
        final JRibbonBand cellbnd = createCellBand();
        final JRibbonBand aroundbnd = createArrayAroundBand();

        return new RibbonTask(AbstractTranslation.getInstance().translateStr("Tableau"), new AbstractRibbonBand[]{createbnd, cellbnd, aroundbnd});
    }

    /**
     * Top border ("Haut") through ArrayBorderTopActionListener, second in the table Contour band
     * right after the outer-border button.
     */
    @Nullable
    private JCommandButton arrayTop() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Haut");
        return makeButton(label, ARRAY_BORDER_TOP_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre une bordure au-dessus des cellules s\u00e9lectionn\u00e9es."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayBorderTopActionListener(frame, controller));
    }

    /**
     * Bolds the selected text area through TextBoldActionListener; TOP in the Police band next to
     * italic.
     */
    @Nullable
    private JCommandButton bold() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Gras");
        return makeButton(label, TEXT_BOLD_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre en gras la zone de texte s\u00e9lectionn\u00e9e."),
                PAS_DE_RACCOURCI_CLAVIER, new TextBoldActionListener(frame, controller));
    }

    /**
     * Cartesian duplication of a selection in rows and columns through
     * ReseauCartesienActionListener; first of the two TOP buttons of the Duplication band.
     */
    @Nullable
    private JCommandButton cartesien() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Cart\u00e9sien");
        return makeButton(label, ACTION_RESEAU_CARTESIEN_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser la duplication en lignes et en colonnes d\u2019une s\u00e9lection."),
                PAS_DE_RACCOURCI_CLAVIER, new ReseauCartesienActionListener(frame, controller));
    }

    /**
     * Deletes a column through ArrayColumnDeleteActionListener; second button of the Suppression
     * band. See arrayCol for the shared label.
     */
    @Nullable
    private JCommandButton cellColumn() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Colonne");
        return makeButton(label, ARRAY_COLUMN_DELETE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de supprimer une colonne."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayColumnDeleteActionListener(frame, controller));
    }

    /**
     * Merges a set of cells through ArrayCellFusionActionListener. It is placed in the Suppression
     * band after the row and column delete buttons, all three at TOP.
     */
    @Nullable
    private JCommandButton cellFusion() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Fusion");
        return makeButton(label, ARRAY_CELL_FUSION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de fusionner un ensemble de cellules."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayCellFusionActionListener(frame, controller));
    }

    /**
     * Deletes a row through ArrayLineDeleteActionListener; first button of the Suppression band.
     */
    @Nullable
    private JCommandButton cellLine() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Ligne");
        return makeButton(label, ARRAY_LINE_DELETE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de supprimer une ligne."),
                PAS_DE_RACCOURCI_CLAVIER, new ArrayLineDeleteActionListener(frame, controller));
    }

    /**
     * Quick-tab circle using SPEED_CIRCLE_PNG and CircleActionListener, distinct from the six
     * circle builders of the Construction tab, each of which has its own listener class.
     */
    @Nullable
    private JCommandButton circle() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Cercle");
        return makeButton(label, SPEED_CIRCLE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleActionListener(frame, controller));
    }

    /**
     * Circle from a centre and one point on it. It loads CIRCLE_TWO_POINTS_PNG and sends clicks to
     * CircleCenterPointListener; the icon constant is named after two points, so trace this button
     * by its listener.
     */
    @Nullable
    private JCommandButton circleCenter() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Centre et un point");
        return makeButton(label, CIRCLE_TWO_POINTS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle passant par un point et de centre donn\u00e9."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleCenterPointListener(frame, controller));
    }

    /**
     * Circle through two diametrically opposite points, handled by CircleDiameterListener; MEDIUM
     * in the Construction circle band.
     */
    @Nullable
    private JCommandButton circleDiameter() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Diam\u00e8tre");
        return makeButton(label, CIRCLE_DIAMETER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle passant par deux points diam\u00e9tralement oppos\u00e9s."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleDiameterListener(frame, controller));
    }

    /**
     * Circle tangent to one element and passing through a point, handled by
     * CircleOneTangentListener with CIRCLE_ONE_TANGENT_PNG; MEDIUM in the circle band.
     */
    @Nullable
    private JCommandButton circleOneTangent() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tangent \u00e0 une droite");
        return makeButton(label, CIRCLE_ONE_TANGENT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle tangent \u00e0 un \u00e9l\u00e9ment et passant par un point."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleOneTangentListener(frame, controller));
    }

    /**
     * Circle with a given radius, the single TOP button of the Construction circle band; the other
     * five circle buttons are added at MEDIUM.
     */
    @Nullable
    private JCommandButton circleRadius() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Rayon");
        return makeButton(label, CIRCLE_CENTER_RADIUS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle avec un rayon donn\u00e9."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleCenterRadiusListener(frame, controller));

    }

    /**
     * Circle through three non-aligned points, handled by CircleThreePointsListener; any check on
     * aligned input is left to that listener.
     */
    @Nullable
    private JCommandButton circleThreePoints() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Trois points");
        return makeButton(label, CIRCLE_THREE_POINTS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle passant par trois points non align\u00e9s."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleThreePointsListener(frame, controller));

    }

    /**
     * Circle tangent to two lines, handled by CircleTwoTangentListener and added last in the
     * circle band.
     */
    @Nullable
    private JCommandButton circleTwoTangent() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tangent \u00e0 deux droites");
        return makeButton(label, CIRCLE_TWO_TANGENT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un cercle tangent \u00e0 deux droites."),
                PAS_DE_RACCOURCI_CLAVIER, new CircleTwoTangentListener(frame, controller));

    }

    /**
     * Point at the intersection of two elements, through PointIntersectionActionListener; it is
     * built after the split button but added before it, so it shows second in its band.
     */
    @Nullable
    private JCommandButton constructionIntersection() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Intersection");
        return makeButton(label, POINT_INTERSECTION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point intersection de deux \u00e9l\u00e9ments."),
                PAS_DE_RACCOURCI_CLAVIER, new PointIntersectionActionListener(frame, controller));
    }

    /**
     * Midpoint of two points through PointMiddleActionListener; the first TOP button of the Point
     * construction band.
     */
    @Nullable
    private JCommandButton constructionMiddle() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Milieu");
        return makeButton(label, POINT_MIDDLE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point milieu de deux points."),
                PAS_DE_RACCOURCI_CLAVIER, new PointMiddleActionListener(frame, controller));
    }

    /**
     * Divides an interval into several equidistant points through PointSplitActionListener; its
     * label is shared with actionCut in the Action tab.
     */
    @Nullable
    private JCommandButton constructionSplit() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("D\u00e9couper");
        return makeButton(label, POINT_SPLIT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de d\u00e9couper un intervalle en plusieurs points \u00e9quidistants."),
                PAS_DE_RACCOURCI_CLAVIER, new PointSplitActionListener(frame, controller));
    }

    /**
     * Construction tab with six bands, left to right: point input, point construction, straight
     * lines, advanced straight lines, circles and dimensions.
     */
    @Nullable
    private RibbonTask constructionTask() {
        final JRibbonBand saisiebnd = createSaisieBand();
        final JRibbonBand constructbnd = createConstructionBand();
        final JRibbonBand droitebnd = createConstDroiteBand();
        final JRibbonBand avancedroitebnd = createAvanceDroiteBand();
        final JRibbonBand circlebnd = createCircleBand();
        final JRibbonBand cotationbnd = createCotationBand();
        return new RibbonTask(AbstractTranslation.getInstance().translateStr("Construction"), new AbstractRibbonBand[]{saisiebnd, constructbnd, droitebnd, avancedroitebnd, circlebnd, cotationbnd});
    }

    /**
     * Action band: fillet at TOP, then chamfer, cross and cut at MEDIUM. The ribbon picks among
     * the resize policies as the window narrows, so the list runs from Mirror, which keeps the
     * priorities given to addCommandButton, through Mid2Low and High2Low, to the icon policy that
     * folds the whole band into one button.
     */
    @Nullable
    private JRibbonBand createActionBand() {
        final JRibbonBand actionband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Action"), null);

        final JCommandButton actionConge = actionConge();

        final JCommandButton actionChanfrein = actionChanfrein();

        final JCommandButton actionCross = actionCross();

        final JCommandButton actionCut = actionCut();

        actionband.addCommandButton(actionConge, RibbonElementPriority.TOP);
        actionband.addCommandButton(actionChanfrein, RibbonElementPriority.MEDIUM);
        actionband.addCommandButton(actionCross, RibbonElementPriority.MEDIUM);
        actionband.addCommandButton(actionCut, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        // JBandControlPanel comes from Flamingo's internal package.
        final JBandControlPanel controlPanel = actionband.getControlPanel();
        policies.add(new CoreRibbonResizePolicies.Mirror(controlPanel));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(controlPanel));
        policies.add(new CoreRibbonResizePolicies.High2Low(controlPanel));
        policies.add(new IconRibbonBandResizePolicy(controlPanel));
        actionband.setResizePolicies(policies);

        return actionband;
    }

    /**
     * Table Contour band: outer border at TOP, then top, left, bottom, right, all and none at
     * MEDIUM, using the same four-step policy list as the Action band; the control panel is
     * fetched once per policy instead of through a local.
     */
    @Nullable
    private JRibbonBand createArrayAroundBand() {
        final JRibbonBand aroundbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Contour"), null);

        final JCommandButton around = arrayAround();

        final JCommandButton top = arrayTop();

        final JCommandButton left = arrayLeft();

        final JCommandButton bottom = arrayBottom();

        final JCommandButton right = arrayRight();

        final JCommandButton all = arrayAll();

        final JCommandButton none = arrayNone();

        aroundbnd.addCommandButton(around, RibbonElementPriority.TOP);
        aroundbnd.addCommandButton(top, RibbonElementPriority.MEDIUM);
        aroundbnd.addCommandButton(left, RibbonElementPriority.MEDIUM);
        aroundbnd.addCommandButton(bottom, RibbonElementPriority.MEDIUM);
        aroundbnd.addCommandButton(right, RibbonElementPriority.MEDIUM);
        aroundbnd.addCommandButton(all, RibbonElementPriority.MEDIUM);
        aroundbnd.addCommandButton(none, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(aroundbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(aroundbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(aroundbnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(aroundbnd.getControlPanel()));
        aroundbnd.setResizePolicies(policies);
        return aroundbnd;
    }

    /**
     * Table creation band: table, row and column buttons, all TOP, with the None policy alone, so
     * no narrower layout is listed for this band.
     */
    @Nullable
    private JRibbonBand createArrayBand() {
        final JRibbonBand insertbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Cr\u00e9ation"), null);

        final JCommandButton type = arrayCreate();

        final JCommandButton line = arrayLine();

        final JCommandButton column = arrayCol();

        insertbnd.addCommandButton(type, RibbonElementPriority.TOP);
        insertbnd.addCommandButton(line, RibbonElementPriority.TOP);
        insertbnd.addCommandButton(column, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(insertbnd.getControlPanel()));
        insertbnd.setResizePolicies(policies);
        return insertbnd;
    }

    /**
     * Advanced straight-line band: angle at TOP, then mediator, bisector and the two tangent
     * buttons at MEDIUM. Its policy list ends at High2Low and holds no icon policy, so it is not
     * listed to fold into a single icon.
     */
    @Nullable
    private JRibbonBand createAvanceDroiteBand() {
        final JRibbonBand avancedstbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Droite avanc\u00e9e"), null);

        final JCommandButton straightLineAngle = straightLineAngle();

        final JCommandButton straightLineMediator = straightLineMediator();

        final JCommandButton straightLineBisector = straightLineBisector();

        final JCommandButton straightLineTangentPoint = straightLineTangentPoint();

        final JCommandButton straightLineTangentTwo = straightLineTangentTwo();

        avancedstbnd.addCommandButton(straightLineAngle, RibbonElementPriority.TOP);
        avancedstbnd.addCommandButton(straightLineMediator, RibbonElementPriority.MEDIUM);
        avancedstbnd.addCommandButton(straightLineBisector, RibbonElementPriority.MEDIUM);
        avancedstbnd.addCommandButton(straightLineTangentPoint, RibbonElementPriority.MEDIUM);
        avancedstbnd.addCommandButton(straightLineTangentTwo, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(avancedstbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(avancedstbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(avancedstbnd.getControlPanel()));
        avancedstbnd.setResizePolicies(policies);

        return avancedstbnd;
    }

    /**
     * Table Suppression band: row delete, column delete and merge, all TOP, with the None policy
     * alone.
     */
    @Nullable
    private JRibbonBand createCellBand() {
        final JRibbonBand cellbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Suppression"), null);

        final JCommandButton cellrow = cellLine();

        final JCommandButton cellcolumn = cellColumn();

        final JCommandButton cellfusion = cellFusion();

        cellbnd.addCommandButton(cellrow, RibbonElementPriority.TOP);
        cellbnd.addCommandButton(cellcolumn, RibbonElementPriority.TOP);
        cellbnd.addCommandButton(cellfusion, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(cellbnd.getControlPanel()));
        cellbnd.setResizePolicies(policies);
        return cellbnd;
    }

    /**
     * Construction circle band: radius at TOP and five other constructions at MEDIUM, with the
     * four-step Mirror, Mid2Low, High2Low and icon policy list.
     */
    @Nullable
    private JRibbonBand createCircleBand() {
        final JRibbonBand circlebnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Cercle"), null);

        final JCommandButton circlerayon = circleRadius();

        final JCommandButton circlecenter = circleCenter();

        final JCommandButton circlediameter = circleDiameter();

        final JCommandButton circletriple = circleThreePoints();

        final JCommandButton circletangent = circleOneTangent();

        final JCommandButton circledouble = circleTwoTangent();

        circlebnd.addCommandButton(circlerayon, RibbonElementPriority.TOP);
        circlebnd.addCommandButton(circlecenter, RibbonElementPriority.MEDIUM);
        circlebnd.addCommandButton(circlediameter, RibbonElementPriority.MEDIUM);
        circlebnd.addCommandButton(circletriple, RibbonElementPriority.MEDIUM);
        circlebnd.addCommandButton(circletangent, RibbonElementPriority.MEDIUM);
        circlebnd.addCommandButton(circledouble, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(circlebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(circlebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(circlebnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(circlebnd.getControlPanel()));
        circlebnd.setResizePolicies(policies);
        return circlebnd;
    }

    /**
     * Construction straight-line band: two points, distance, parallel and orthogonal, all at TOP.
     * Its policy list is Mirror, None, Low2Mid, Mid2Low and the icon policy, the same sequence the
     * grouping and order bands use.
     */
    @Nullable
    private JRibbonBand createConstDroiteBand() {
        final JRibbonBand droitebnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Droite"), null);

        final JCommandButton straightLinePoint = straightLineTwoPoints();

        final JCommandButton straightLineDistance = straightLineDistance();

        final JCommandButton straightLineParallele = straightLineParallel();

        final JCommandButton straightLineOrtho = straightLineOrtho();

        droitebnd.addCommandButton(straightLinePoint, RibbonElementPriority.TOP);
        droitebnd.addCommandButton(straightLineDistance, RibbonElementPriority.TOP);
        droitebnd.addCommandButton(straightLineParallele, RibbonElementPriority.TOP);
        droitebnd.addCommandButton(straightLineOrtho, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(droitebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.None(droitebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Low2Mid(droitebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(droitebnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(droitebnd.getControlPanel()));
        droitebnd.setResizePolicies(policies);
        return droitebnd;
    }

    /**
     * Point construction band: midpoint and intersection at TOP, split and the two centre buttons
     * at MEDIUM. The two centre buttons come from static builders that attach a null listener.
     */
    @Nullable
    private JRibbonBand createConstructionBand() {
        final JRibbonBand segmentbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Point construction"), null);

        final JCommandButton constructionMiddle = constructionMiddle();

        final JCommandButton constructionSplit = constructionSplit();
        final JCommandButton constructionIntersection = constructionIntersection();

        final JCommandButton constructionCenter = constructionCenter();
        final JCommandButton constructionComplex = constructionComplex();
        // Disabling both centre buttons here keeps them from being clicked; they carry no action,
        // so moving them to another band requires keeping this step.
        constructionCenter.setEnabled(false);
        constructionComplex.setEnabled(false);

        // The order of these calls sets the on-screen order, so intersection shows before split
        // although split is built first.
        segmentbnd.addCommandButton(constructionMiddle, RibbonElementPriority.TOP);
        segmentbnd.addCommandButton(constructionIntersection, RibbonElementPriority.TOP);
        segmentbnd.addCommandButton(constructionSplit, RibbonElementPriority.MEDIUM);
        segmentbnd.addCommandButton(constructionCenter, RibbonElementPriority.MEDIUM);
        segmentbnd.addCommandButton(constructionComplex, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(segmentbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(segmentbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(segmentbnd.getControlPanel()));
        segmentbnd.setResizePolicies(policies);

        return segmentbnd;
    }

    /**
     * Quick-tab contour band with circle, ellipse and rectangle at TOP. Its policy list starts
     * with None and then Mid2Low and High2Low, the same list as the segment, quick straight-line,
     * connection, other and dimension bands.
     */
    @Nullable
    private JRibbonBand createContourBand() {
        final JRibbonBand contourbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Contour"), null);

        final JCommandButton circle = circle();

        final JCommandButton ellipse = ellipse();

        final JCommandButton rectangle = rectangle();

        contourbnd.addCommandButton(circle, RibbonElementPriority.TOP);
        contourbnd.addCommandButton(ellipse, RibbonElementPriority.TOP);
        contourbnd.addCommandButton(rectangle, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(contourbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(contourbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(contourbnd.getControlPanel()));
        contourbnd.setResizePolicies(policies);
        return contourbnd;
    }

    /**
     * Dimension band: straight dimension through DimStraightAddListener and axis dimension, both
     * at TOP; the axis button comes from a static builder with a null listener.
     */
    @Nullable
    private JRibbonBand createCotationBand() {
        final JRibbonBand cotationband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Cotation"), null);

        final JCommandButton rectiligne = dimensionRectiligne();

        final JCommandButton axe = dimensionAxe();

        // Disabled because dimensionAxe attaches no action.
        axe.setEnabled(false);

        cotationband.addCommandButton(rectiligne, RibbonElementPriority.TOP);
        cotationband.addCommandButton(axe, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(cotationband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(cotationband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(cotationband.getControlPanel()));
        cotationband.setResizePolicies(policies);

        return cotationband;
    }

    /**
     * Duplication band: Cartesian and polar networks, both TOP. Its policies are None then the
     * icon policy, so the only fallback listed for it is folding into a single icon.
     */
    @Nullable
    private JRibbonBand createDuplicateBand() {
        final JRibbonBand reseaubnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Duplication"), null);

        final JCommandButton cartesien = cartesien();

        final JCommandButton polaire = polaire();

        reseaubnd.addCommandButton(cartesien, RibbonElementPriority.TOP);
        reseaubnd.addCommandButton(polaire, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(reseaubnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(reseaubnd.getControlPanel()));
        reseaubnd.setResizePolicies(policies);

        return reseaubnd;
    }

    /**
     * Edition band. Cut, copy and paste come from static builders with a null listener and are
     * disabled; delete, although built last, is added first and is the band's only TOP button and
     * its only enabled one.
     */
    @Nullable
    private JRibbonBand createEditionBand() {
        final JRibbonBand editionband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("\u00c9dition"), null);

        final JCommandButton cut = cut();

        final JCommandButton copy = copy();

        final JCommandButton paste = paste();

        final JCommandButton delete = delete();

        // These three still show their CTRL shortcut text in the tooltip footer, but being
        // disabled and without listeners they trigger nothing.
        cut.setEnabled(false);
        copy.setEnabled(false);
        paste.setEnabled(false);

        editionband.addCommandButton(delete, RibbonElementPriority.TOP);
        editionband.addCommandButton(cut, RibbonElementPriority.MEDIUM);
        editionband.addCommandButton(copy, RibbonElementPriority.MEDIUM);
        editionband.addCommandButton(paste, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(editionband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(editionband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(editionband.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(editionband.getControlPanel()));
        editionband.setResizePolicies(policies);
        return editionband;
    }

    /**
     * File band: open at TOP, then new, save and print at MEDIUM. Their listeners are separate
     * instances from the ones initSpeedToolBar attaches to the taskbar buttons, each built from
     * the same frame and controller.
     */
    @Nullable
    private JRibbonBand createFileBand() {
        final JRibbonBand filebnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Fichier"), null);

        final JCommandButton open = openFile();

        final JCommandButton type = newFile();

        final JCommandButton save = saveFile();

        final JCommandButton impression = print();

        filebnd.addCommandButton(open, RibbonElementPriority.TOP);
        filebnd.addCommandButton(type, RibbonElementPriority.MEDIUM);
        filebnd.addCommandButton(save, RibbonElementPriority.MEDIUM);
        filebnd.addCommandButton(impression, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(filebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(filebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(filebnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(filebnd.getControlPanel()));
        filebnd.setResizePolicies(policies);
        return filebnd;
    }

    /**
     * Font band built from components rather than command buttons: a spacer panel, the font-size
     * combo, a second spacer and the font-name combo, each added with a row span of 2. Sizes come
     * from ScreenResolution.getInPoints applied to WIDTH (5.0), HEIGHT (9.0), a literal 18.0,
     * WIDTH_COMBO (40.0) and HEIGHT_COMBO (9.0).
     */
    @Nullable
    private JRibbonBand createFontBand() {
        final JRibbonBand fontband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Fonte"), null);

        final JPanel empty = new JPanel();
        // Spacer size is getInPoints(WIDTH) by getInPoints(HEIGHT); the second spacer copies this
        // preferred size, so changing these two values resizes both.
        final int width = ScreenResolution.getInstance().getInPoints(WIDTH);
        final int height = ScreenResolution.getInstance().getInPoints(HEIGHT);
        empty.setPreferredSize(new Dimension(width, height));
        fontband.addRibbonComponent(new JRibbonComponent(empty), 2);
        // The size combo's width uses the literal 18.0, while its height shares HEIGHT_COMBO with
        // the font-name combo.
        final int widthCbo = ScreenResolution.getInstance().getInPoints(18.0);
        final int heightCbo = ScreenResolution.getInstance().getInPoints(HEIGHT_COMBO);
        final ComboBoxFontSize fontSize = new ComboBoxFontSize(5, new Dimension(widthCbo, heightCbo));
        // Size selections go to TextFontSizeActionListener through the combo's own
        // setActionListener method rather than a Swing addActionListener call.
        fontSize.setActionListener(new TextFontSizeActionListener(frame, controller));
        fontband.addRibbonComponent(new JRibbonComponent(fontSize), 2);
        // A component has one parent: the second spacer is a panel of its own, of the same size.
        final JPanel empty2 = new JPanel();
        empty2.setPreferredSize(empty.getPreferredSize());
        fontband.addRibbonComponent(new JRibbonComponent(empty2), 2);
        // The font-name combo is 40.0 by 9.0 before conversion, so it is wider than the size
        // combo, which starts at 18.0.
        final int widthCboFont = ScreenResolution.getInstance().getInPoints(WIDTH_COMBO);
        final int heightCboFont = ScreenResolution.getInstance().getInPoints(HEIGHT_COMBO);
        final ComboBoxFont fontname = new ComboBoxFont("Arial", new Dimension(widthCboFont, heightCboFont));
        // Font-name changes reach TextFontActionListener, which receives the same frame and
        // controller as every other listener.
        fontname.setActionListener(new TextFontActionListener(frame, controller));
        fontband.addRibbonComponent(new JRibbonComponent(fontname), 2);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        // Only the None policy is given, as for the other text bands except alignment, so no
        // narrower layout is listed.
        policies.add(new CoreRibbonResizePolicies.None(fontband.getControlPanel()));
        fontband.setResizePolicies(policies);
        return fontband;
    }

    /**
     * Grouping band: group and ungroup, both at TOP, with the same five-policy list as the order
     * band.
     */
    @Nullable
    private JRibbonBand createGroupBand() {
        final JRibbonBand groupbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Groupement"), null);

        final JCommandButton group = grouper();

        final JCommandButton degroup = degrouper();

        groupbnd.addCommandButton(group, RibbonElementPriority.TOP);
        groupbnd.addCommandButton(degroup, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(groupbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.None(groupbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Low2Mid(groupbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(groupbnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(groupbnd.getControlPanel()));
        groupbnd.setResizePolicies(policies);
        return groupbnd;
    }

    /**
     * Information band: element information at TOP and active, surface information at TOP but
     * built with a null listener.
     */
    @Nullable
    private JRibbonBand createInfoBand() {
        final JRibbonBand infoBnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Information"), null);

        final JCommandButton informationElement = infoElementDrawing();

        final JCommandButton informationSurface = infoSurface();

        // Disabled because infoSurface attaches no action.
        informationSurface.setEnabled(false);

        infoBnd.addCommandButton(informationElement, RibbonElementPriority.TOP);
        infoBnd.addCommandButton(informationSurface, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(infoBnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(infoBnd.getControlPanel()));
        infoBnd.setResizePolicies(policies);
        return infoBnd;
    }

    /**
     * Order band: bring to front through OrderTopActionListener and send back through
     * OrderDownActionListener, both at TOP.
     */
    @Nullable
    private JRibbonBand createOrderBand() {
        final JRibbonBand orderbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Ordre"), null);

        final JCommandButton ordertop = orderTop();

        final JCommandButton orderback = orderBack();

        orderbnd.addCommandButton(ordertop, RibbonElementPriority.TOP);
        orderbnd.addCommandButton(orderback, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(orderbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.None(orderbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Low2Mid(orderbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(orderbnd.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(orderbnd.getControlPanel()));
        orderbnd.setResizePolicies(policies);
        return orderbnd;
    }

    /**
     * "Autre" band of the quick tab: offset duplication and partial delete, both at TOP.
     */
    @Nullable
    private JRibbonBand createOtherBand() {
        final JRibbonBand otherbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Autre"), null);

        final JCommandButton decaler = decaler();

        final JCommandButton deleteMagic = deleteMagic();

        otherbnd.addCommandButton(decaler, RibbonElementPriority.TOP);
        otherbnd.addCommandButton(deleteMagic, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(otherbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(otherbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(otherbnd.getControlPanel()));
        otherbnd.setResizePolicies(policies);

        return otherbnd;
    }

    /**
     * Police band with bold and italic at TOP and the None policy alone.
     */
    @Nullable
    private JRibbonBand createPoliceBand() {
        final JRibbonBand textbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Police"), null);

        final JCommandButton gras = bold();

        final JCommandButton italic = italic();

        textbnd.addCommandButton(gras, RibbonElementPriority.TOP);
        textbnd.addCommandButton(italic, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(textbnd.getControlPanel()));
        textbnd.setResizePolicies(policies);
        return textbnd;
    }

    /**
     * Connection band of the quick tab: connect, join and extend segments, all three at TOP.
     */
    @Nullable
    private JRibbonBand createRaccordBand() {
        final JRibbonBand raccordbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Raccordement"), null);

        final JCommandButton raccorder = raccorder();

        final JCommandButton joindre = joindre();

        final JCommandButton prolonger = prolonger();

        raccordbnd.addCommandButton(raccorder, RibbonElementPriority.TOP);
        raccordbnd.addCommandButton(joindre, RibbonElementPriority.TOP);
        raccordbnd.addCommandButton(prolonger, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(raccordbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(raccordbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(raccordbnd.getControlPanel()));
        raccordbnd.setResizePolicies(policies);
        return raccordbnd;
    }

    /**
     * Crée le panneau pour la bande référentiel.
     *
     * @return Le panneau.
     */
    @Nullable
    private JRibbonBand createRepereBand() {
        final JRibbonBand repereband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Rep\u00e8re"), null);

        final JCommandButton originSelect = repereSelection();

        final JCommandButton originCenter = repereCenter();

        final JCommandButton originDecal = repereDecaler();

        final JCommandButton originMaskere = repereMasquer();

        // Hide is built last but added first, as the band's only TOP button; selection, centre and
        // offset follow at MEDIUM.
        repereband.addCommandButton(originMaskere, RibbonElementPriority.TOP);
        repereband.addCommandButton(originSelect, RibbonElementPriority.MEDIUM);
        repereband.addCommandButton(originCenter, RibbonElementPriority.MEDIUM);
        repereband.addCommandButton(originDecal, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(repereband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(repereband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(repereband.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(repereband.getControlPanel()));
        repereband.setResizePolicies(policies);
        return repereband;
    }

    /**
     * Point input band, first band of the Construction tab: mouse input at TOP, keyboard, relative
     * and polar input at MEDIUM.
     */
    @Nullable
    private JRibbonBand createSaisieBand() {
        final JRibbonBand saisieband = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Point"), null);

        final JCommandButton point = pointMouse();

        final JCommandButton keyboard = pointKeyboard();

        final JCommandButton relatif = pointRelative();

        final JCommandButton polaire = pointPolaire();

        saisieband.addCommandButton(point, RibbonElementPriority.TOP);
        saisieband.addCommandButton(keyboard, RibbonElementPriority.MEDIUM);
        saisieband.addCommandButton(relatif, RibbonElementPriority.MEDIUM);
        saisieband.addCommandButton(polaire, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(saisieband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(saisieband.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(saisieband.getControlPanel()));
        policies.add(new IconRibbonBandResizePolicy(saisieband.getControlPanel()));
        saisieband.setResizePolicies(policies);
        return saisieband;

    }

    /**
     * Segment band of the quick tab: plain segment and segment tangent to two circles, both at
     * TOP.
     */
    @Nullable
    private JRibbonBand createSegmentBand() {
        final JRibbonBand segmentBand = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Segment"), null);

        final JCommandButton segment = segment();

        final JCommandButton tangente = tangente();

        segmentBand.addCommandButton(segment, RibbonElementPriority.TOP);
        segmentBand.addCommandButton(tangente, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(segmentBand.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(segmentBand.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(segmentBand.getControlPanel()));
        segmentBand.setResizePolicies(policies);
        return segmentBand;

    }

    /**
     * Quick straight-line band: horizontal, vertical and inclined lines at TOP. It shares the
     * title "Droite" with the Construction tab's straight-line band, but its buttons and listeners
     * are different.
     */
    @Nullable
    private JRibbonBand createSpeedDroiteBand() {
        final JRibbonBand droitebnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Droite"), null);

        final JCommandButton horizontal = speedDroiteHorizontal();

        final JCommandButton vertical = speedDroiteVertical();

        final JCommandButton angle = speedDroiteAngle();

        droitebnd.addCommandButton(horizontal, RibbonElementPriority.TOP);
        droitebnd.addCommandButton(vertical, RibbonElementPriority.TOP);
        droitebnd.addCommandButton(angle, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(droitebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(droitebnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(droitebnd.getControlPanel()));
        droitebnd.setResizePolicies(policies);
        return droitebnd;

    }

    /**
     * Alignment band: left at TOP, then centre, right and justify at MEDIUM; its policy list ends
     * at High2Low with no icon policy.
     */
    @Nullable
    private JRibbonBand createTextAlignBand() {
        final JRibbonBand textbnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Alignement"), null);

        final JCommandButton left = textAlignLeft();

        final JCommandButton center = textAlignCenter();

        final JCommandButton right = textAlignRight();

        final JCommandButton justify = textAlignJustify();

        textbnd.addCommandButton(left, RibbonElementPriority.TOP);
        textbnd.addCommandButton(center, RibbonElementPriority.MEDIUM);
        textbnd.addCommandButton(right, RibbonElementPriority.MEDIUM);
        textbnd.addCommandButton(justify, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(textbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(textbnd.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(textbnd.getControlPanel()));
        textbnd.setResizePolicies(policies);
        return textbnd;
    }

    /**
     * Text creation band: text area through TextCreateActionListener and the formula button, both
     * at TOP. Its title "Création" is the same as the table creation band's.
     */
    @Nullable
    private JRibbonBand createTextBand() {

        final JRibbonBand screatebnd = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Cr\u00e9ation"), null);

        final JCommandButton text = textCreation();

        final JCommandButton formula = textFormula();
        // Disabled because textFormula attaches no action.
        formula.setEnabled(false);

        screatebnd.addCommandButton(text, RibbonElementPriority.TOP);
        screatebnd.addCommandButton(formula, RibbonElementPriority.TOP);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.None(screatebnd.getControlPanel()));
        screatebnd.setResizePolicies(policies);

        return screatebnd;
    }

    /**
     * Transformation band: translation and rotation at TOP, homothety and both symmetries at
     * MEDIUM, with no icon policy in the list.
     */
    @Nullable
    private JRibbonBand createTransformBand() {
        final JRibbonBand transformBand = new JRibbonBand(AbstractTranslation.getInstance().translateStr("Transformation"), null);

        final JCommandButton translation = translation();

        final JCommandButton rotation = rotation();

        final JCommandButton homothety = homothety();

        final JCommandButton symetryPoint = symetryPoint();

        final JCommandButton symetryStraightLine = symetryStraightLine();

        transformBand.addCommandButton(translation, RibbonElementPriority.TOP);
        transformBand.addCommandButton(rotation, RibbonElementPriority.TOP);
        transformBand.addCommandButton(homothety, RibbonElementPriority.MEDIUM);
        transformBand.addCommandButton(symetryPoint, RibbonElementPriority.MEDIUM);
        transformBand.addCommandButton(symetryStraightLine, RibbonElementPriority.MEDIUM);

        final List<RibbonBandResizePolicy> policies = new ArrayList<>();
        policies.add(new CoreRibbonResizePolicies.Mirror(transformBand.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.Mid2Low(transformBand.getControlPanel()));
        policies.add(new CoreRibbonResizePolicies.High2Low(transformBand.getControlPanel()));
        transformBand.setResizePolicies(policies);
        return transformBand;
    }

    /**
     * Duplicates an element at a given distance through DecalerActionListener. The label "Décaler"
     * is shared with repereDecaler, which offsets the reference frame instead.
     */
    @Nullable
    private JCommandButton decaler() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("D\u00e9caler");
        return makeButton(label, SPEED_DECALER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de dupliquer un \u00e9l\u00e9ment \u00e0 une distance donn\u00e9e."),
                PAS_DE_RACCOURCI_CLAVIER, new DecalerActionListener(frame, controller));
    }

    /**
     * Ungroups the elements of a group through GroupDegrouperActionListener; TOP in the grouping
     * band next to group.
     */
    @Nullable
    private JCommandButton degrouper() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("D\u00e9grouper");
        return makeButton(label, DEGROUPER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de s\u00e9parer les \u00e9l\u00e9ments d\u2019un groupe."),
                PAS_DE_RACCOURCI_CLAVIER, new GroupDegrouperActionListener(frame, controller));

    }

    /**
     * Deletes the selected objects through DeleteActionListener; the only Edition band button with
     * a listener. The shortcut text is only shown in the tooltip; no key is bound here.
     */
    @Nullable
    private JCommandButton delete() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Supprimer");
        // MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + D") gives "<i>Raccourci clavier :</i>
        // <b>CTRL + D</b>". A single quote added to that pattern would be read by MessageFormat as
        // a quoting character, not printed.
        return makeButton(label, EDIT_DELETE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de supprimer un ensemble d\u2019objets s\u00e9lectionn\u00e9s."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + D"), new DeleteActionListener(frame, controller));
    }

    /**
     * Deletes part of an element through DeleteMagicActionListener in the quick tab's "Autre"
     * band; it has the same label as delete() but a different icon and tooltip.
     */
    @Nullable
    private JCommandButton deleteMagic() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Supprimer");
        return makeButton(label, SPEED_DELETE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de supprimer une partie d\u2019un \u00e9l\u00e9ment."),
                PAS_DE_RACCOURCI_CLAVIER, new DeleteMagicActionListener(frame, controller));
    }

    /**
     * Straight dimension through DimStraightAddListener; the only enabled button of the dimension
     * band.
     */
    @Nullable
    private JCommandButton dimensionRectiligne() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Cotation");
        return makeButton(label, DIMENSION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une cotation rectiligne."),
                PAS_DE_RACCOURCI_CLAVIER, new DimStraightAddListener(frame, controller));
    }

    /**
     * Document tab: file, edition, reference frame, order and grouping bands. It is added first in
     * initToolBar, so it is the first tab.
     */
    @Nullable
    private RibbonTask documentTask() {
        final JRibbonBand filebnd = createFileBand();
        final JRibbonBand editionband = createEditionBand();
        final JRibbonBand repereband = createRepereBand();
        final JRibbonBand ordreband = createOrderBand();
        final JRibbonBand grpeband = createGroupBand();

        return new RibbonTask(AbstractTranslation.getInstance().translateStr("Document"), new AbstractRibbonBand[]{filebnd, editionband, repereband, ordreband, grpeband});
    }

    /**
     * Ellipse through EllipseActionListener, second button of the quick contour band.
     */
    @Nullable
    private JCommandButton ellipse() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Ellipse");
        return makeButton(label, SPEED_ELLIPSE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une ellipse."),
                PAS_DE_RACCOURCI_CLAVIER, new EllipseActionListener(frame, controller));
    }

    /**
     * Groups several elements through GroupGrouperActionListener; TOP in the grouping band.
     */
    @Nullable
    private JCommandButton grouper() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Grouper");
        return makeButton(label, GROUPER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de grouper plusieurs \u00e9l\u00e9ments ensemble."),
                PAS_DE_RACCOURCI_CLAVIER, new GroupGrouperActionListener(frame, controller));
    }

    /**
     * Homothety through HomothetyActionListener, MEDIUM in the transformation band.
     */
    @Nullable
    private JCommandButton homothety() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Homoth\u00e9tie");
        return makeButton(label, TRANSFORM_HOMOTHETY_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une homoth\u00e9tie."),
                PAS_DE_RACCOURCI_CLAVIER, new HomothetyActionListener(frame, controller));
    }

    /**
     * Information about one drawing element through InformationActionListener; the TOP button of
     * the Information band and its only enabled one.
     */
    @Nullable
    private JCommandButton infoElementDrawing() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("\u00e9l\u00e9ment de dessin");
        return makeButton(label, ACTION_INFORMATION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de visualiser des informations sur un \u00e9l\u00e9ment de dessin."),
                PAS_DE_RACCOURCI_CLAVIER, new InformationActionListener(frame, controller));
    }

    /**
     * Initializes the speed bar.
     */
    private void initSpeedToolBar() {
        // Taskbar buttons are built directly with an icon and no text, bypassing makeButton, so
        // they get no tooltip unless one is set by hand as done below for the new-document button.
        final JCommandButton newFile = new JCommandButton(getResizableIconFromResource(DOCUMENT_NEW_PNG));
        newFile.addActionListener(new NewDocumentActionListener(frame, controller));
        final JCommandButton openFile = new JCommandButton(getResizableIconFromResource(DOCUMENT_OPEN_PNG));
        openFile.addActionListener(new OpenDocumentActionListener(frame, controller));
        final JCommandButton saveFile = new JCommandButton(getResizableIconFromResource(DOCUMENT_SAVE_PNG));
        saveFile.addActionListener(new SaveDocumentActionListener(frame, controller));
        // The save-as icon path is written inline; this button receives no listener and is
        // disabled.
        final JCommandButton saveFileUnder = new JCommandButton(getResizableIconFromResource("/fr/zalrolor/gui/library/standard/resources/large/document-save-as.png"));
        saveFileUnder.setEnabled(false);
        final JCommandButton printPage = new JCommandButton(getResizableIconFromResource(DOCUMENT_PRINT_PNG));
        printPage.addActionListener(new PrintDocumentActionListener(frame, controller));

        // Only the new-document taskbar button gets a rich tooltip: a title, a main image, two
        // description sections, a footer image and two footer lines. Its strings are used as
        // written rather than through translateStr.
        final RichTooltip tooltip = new RichTooltip();
        tooltip.setTitle("Nouveau");
        // Images are read now, while the toolbar is built; a missing resource fails here as
        // explained on getImageFromResource.
        tooltip.setMainImage(getImageFromResource(DOCUMENT_NEW_PNG));
        tooltip.addDescriptionSection("L'action <b>Nouveau</b> permet de cr\u00e9er un nouveau document.");
        tooltip.addDescriptionSection("Vous aurez la possibilit\u00e9 de choisir entre diff\u00e9rents formats de papier, ainsi que l'unit\u00e9 ou bien l'\u00e9chelle.");
        tooltip.setFooterImage(getImageFromResource("/fr/zalrolor/gui/library/standard/resources/imag/nouveau_3.png"));
        tooltip.addFooterSection("Voici la boite de dialogue que vous obtiendrez lorsque vous aurez choisi l'action Nouveau.");
        // Gives the footer "<i>Raccourci clavier :</i>    <b>CTRL + N</b>"; the shortcut is
        // displayed only, not registered.
        tooltip.addFooterSection(MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + N"));
        newFile.setActionRichTooltip(tooltip);

        // Taskbar order follows the order of these calls: new, open, save, save as, print.
        frame.getRibbon().addTaskbarComponent(newFile);

        frame.getRibbon().addTaskbarComponent(openFile);
        frame.getRibbon().addTaskbarComponent(saveFile);
        frame.getRibbon().addTaskbarComponent(saveFileUnder);
        frame.getRibbon().addTaskbarComponent(printPage);

    }

    /**
     * Initializes the tool bar.
     */
    private void initToolBar() {
        // All six tasks are built before any is added; the addTask calls that follow set the tab
        // order: document, construction, quick, action, text, table.
        final RibbonTask filetask = documentTask();
        final RibbonTask construcTask = constructionTask();
        final RibbonTask speedtask = speedtask();
        final RibbonTask actionTask = actionTask();
        final RibbonTask textTask = textTask();
        final RibbonTask arrayTask = arrayTask();

        frame.getRibbon().addTask(filetask);
        frame.getRibbon().addTask(construcTask);
        frame.getRibbon().addTask(speedtask);
        frame.getRibbon().addTask(actionTask);
        frame.getRibbon().addTask(textTask);
        frame.getRibbon().addTask(arrayTask);
    }

    /**
     * Italicizes the selected text area through TextItalicActionListener; TOP in the Police band
     * after bold.
     */
    @Nullable
    private JCommandButton italic() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Italique");
        return makeButton(label, TEXT_ITALIC_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de mettre en italique la zone de texte s\u00e9lectionn\u00e9e."),
                PAS_DE_RACCOURCI_CLAVIER, new TextItalicActionListener(frame, controller));

    }

    /**
     * Joins two segments through JoindreActionListener; second button of the connection band.
     */
    @Nullable
    private JCommandButton joindre() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Joindre");
        return makeButton(label, SPEED_JOINDRE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de joindre deux segments."),
                PAS_DE_RACCOURCI_CLAVIER, new JoindreActionListener(frame, controller));

    }

    /**
     * Ribbon counterpart of the taskbar's new-document button, with a text label and the standard
     * makeButton tooltip; MEDIUM in the file band.
     */
    @Nullable
    private JCommandButton newFile() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Nouveau");
        return makeButton(label, DOCUMENT_NEW_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un nouveau document."),
                PAS_DE_RACCOURCI_CLAVIER, new NewDocumentActionListener(frame, controller));
    }

    /**
     * Opens a file through OpenDocumentActionListener; the TOP button of the file band.
     */
    @Nullable
    private JCommandButton openFile() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Ouvrir");
        return makeButton(label, DOCUMENT_OPEN_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019ouvrir un fichier."),
                PAS_DE_RACCOURCI_CLAVIER, new OpenDocumentActionListener(frame, controller));
    }

    /**
     * Sends the selected objects to the back through OrderDownActionListener, with
     * COLOR_REVENIR_PNG as icon.
     */
    @Nullable
    private JCommandButton orderBack() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Derri\u00e8re");
        return makeButton(label, COLOR_REVENIR_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de placer en arri\u00e8re-plan les objets s\u00e9lectionn\u00e9s du document."),
                PAS_DE_RACCOURCI_CLAVIER, new OrderDownActionListener(frame, controller));
    }

    /**
     * Brings the selected objects to the front through OrderTopActionListener, with
     * COLOR_AVANCER_PNG as icon.
     */
    @Nullable
    private JCommandButton orderTop() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Devant");
        return makeButton(label, COLOR_AVANCER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de placer en avant-plan les objets s\u00e9lectionn\u00e9s du document."),
                PAS_DE_RACCOURCI_CLAVIER, new OrderTopActionListener(frame, controller));
    }

    /**
     * Point typed at the keyboard through PointKeyboardActionListener; its tooltip footer shows
     * CTRL + K, formatted the same way as for delete.
     */
    @Nullable
    private JCommandButton pointKeyboard() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Clavier");
        return makeButton(label, POINT_ONE_KEYBOARD_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point au clavier."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + K"), new PointKeyboardActionListener(frame, controller));
    }

    /**
     * Point placed with the mouse through PointMouseActionListener; the TOP button of the point
     * input band.
     */
    @Nullable
    private JCommandButton pointMouse() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Souris");
        return makeButton(label, POINT_ONE_MOUSE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point \u00e0 la souris."),
                PAS_DE_RACCOURCI_CLAVIER, new PointMouseActionListener(frame, controller));
    }

    /**
     * Point in polar coordinates through PointPolaireActionListener. Its label "Polaire" is shared
     * with polaire() in the Duplication band.
     */
    @Nullable
    private JCommandButton pointPolaire() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Polaire");
        return makeButton(label, POINT_ONE_POLAIRE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point en coordonn\u00e9es polaires"),
                PAS_DE_RACCOURCI_CLAVIER, new PointPolaireActionListener(frame, controller));
    }

    /**
     * Point in relative coordinates through PointRelativeActionListener; MEDIUM in the point input
     * band.
     */
    @Nullable
    private JCommandButton pointRelative() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Relatif");
        return makeButton(label, POINT_ONE_RELATIVE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point en coordonn\u00e9es relatives."),
                PAS_DE_RACCOURCI_CLAVIER, new PointRelativeActionListener(frame, controller));
    }

    /**
     * Polar duplication of a selection by angle and radius through ReseauPolaireActionListener;
     * second TOP button of the Duplication band.
     */
    @Nullable
    private JCommandButton polaire() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Polaire");
        return makeButton(label, RESEAU_POLAIRE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser la duplication suivant un angle et un rayon d\u2019une s\u00e9lection."),
                PAS_DE_RACCOURCI_CLAVIER, new ReseauPolaireActionListener(frame, controller));
    }

    /**
     * Prints the document through PrintDocumentActionListener; last MEDIUM button of the file
     * band.
     */
    @Nullable
    private JCommandButton print() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Imprimer");
        return makeButton(label, DOCUMENT_PRINT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019imprimer un document."),
                PAS_DE_RACCOURCI_CLAVIER, new PrintDocumentActionListener(frame, controller));

    }

    /**
     * Extends a segment through ProlongerActionListener; last button of the connection band.
     */
    @Nullable
    private JCommandButton prolonger() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Prolonger");
        return makeButton(label, SPEED_PROLONGER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de prolonger un segment."),
                PAS_DE_RACCOURCI_CLAVIER, new ProlongerActionListener(frame, controller));

    }

    /**
     * Connects two segments through RaccorderActionListener; first button of the connection band.
     */
    @Nullable
    private JCommandButton raccorder() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Raccorder");
        return makeButton(label, SPEED_RACCORDER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de raccorder deux segments."),
                PAS_DE_RACCOURCI_CLAVIER, new RaccorderActionListener(frame, controller));
    }

    /**
     * Rectangle through RectangleActionListener; last button of the quick contour band.
     */
    @Nullable
    private JCommandButton rectangle() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Rectangle");
        return makeButton(label, SPEED_RECTANGLE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un rectangle."),
                PAS_DE_RACCOURCI_CLAVIER, new RectangleActionListener(frame, controller));
    }

    /**
     * Centres the reference frame through RepereCenterActionListener. The label "Centrer" is also
     * used by textAlignCenter.
     */
    @Nullable
    private JCommandButton repereCenter() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Centrer");
        return makeButton(label, REPERE_CENTER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de centrer le rep\u00e8re."),
                PAS_DE_RACCOURCI_CLAVIER, new RepereCenterActionListener(frame, controller));
    }

    /**
     * Offsets the reference frame through RepereDecalerActionListener; label shared with
     * decaler().
     */
    @Nullable
    private JCommandButton repereDecaler() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("D\u00e9caler");
        return makeButton(label, REPERE_DECALER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de d\u00e9caler le rep\u00e8re."),
                PAS_DE_RACCOURCI_CLAVIER, new RepereDecalerActionListener(frame, controller));
    }

    /**
     * Hides the reference frame. The click goes to ReperePrintActionListener with
     * REPERE_MASQUER_PNG as icon, so look for this button under that listener name.
     */
    @Nullable
    private JCommandButton repereMasquer() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Masquer");
        return makeButton(label, REPERE_MASQUER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de masquer le rep\u00e8re."),
                PAS_DE_RACCOURCI_CLAVIER, new ReperePrintActionListener(frame, controller));
    }

    /**
     * Selects the reference frame through RepereSelectionActionListener; MEDIUM in the reference
     * frame band.
     */
    @Nullable
    private JCommandButton repereSelection() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("S\u00e9lection");
        return makeButton(label, REPERE_SELECTION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de s\u00e9lectionner le rep\u00e8re."),
                PAS_DE_RACCOURCI_CLAVIER, new RepereSelectionActionListener(frame, controller));
    }

    /**
     * Rotation through RotationActionListener; TOP in the transformation band.
     */
    @Nullable
    private JCommandButton rotation() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Rotation");
        return makeButton(label, TRANSFORM_ROTATION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une rotation."),
                PAS_DE_RACCOURCI_CLAVIER, new RotationActionListener(frame, controller));
    }

    /**
     * Saves the document through SaveDocumentActionListener; its footer reads CTRL + S, shown in
     * the tooltip only.
     */
    @Nullable
    private JCommandButton saveFile() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Enregistrer");
        return makeButton(label, DOCUMENT_SAVE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019enregistrer le document."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + S"), new SaveDocumentActionListener(frame, controller));

    }

    /**
     * Plain segment through SegmentActionListener; first button of the quick segment band.
     */
    @Nullable
    private JCommandButton segment() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Segment");
        return makeButton(label, SPEED_SEGMENT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un segment."),
                PAS_DE_RACCOURCI_CLAVIER, new SegmentActionListener(frame, controller));
    }

    /**
     * Inclined line ("Inclinaison") using SPEED_STRAIGHT_LINE_PNG and StraightLineActionListener,
     * not StraightLineAngleActionListener, which belongs to the Construction tab's angle button.
     */
    @Nullable
    private JCommandButton speedDroiteAngle() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Inclinaison");
        return makeButton(label, SPEED_STRAIGHT_LINE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite suivant un angle."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineActionListener(frame, controller));
    }

    /**
     * Horizontal line through StraightLineHorizontalActionListener; first button of the quick
     * straight-line band.
     */
    @Nullable
    private JCommandButton speedDroiteHorizontal() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Horizontale");
        return makeButton(label, SPEED_STRAIGHT_LINE_HORIZONTAL_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite horizontale."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineHorizontalActionListener(frame, controller));
    }

    /**
     * Vertical line through StraightLineVerticalActionListener; second button of the quick
     * straight-line band.
     */
    @Nullable
    private JCommandButton speedDroiteVertical() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Verticale");
        return makeButton(label, SPEED_STRAIGHT_LINE_VERTICAL_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite verticale."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineVerticalActionListener(frame, controller));
    }

    /**
     * Quick ("Rapide") tab: straight-line, segment, contour, connection and other bands, left to
     * right.
     */
    @Nullable
    private RibbonTask speedtask() {
        final JRibbonBand droitebnd = createSpeedDroiteBand();
        final JRibbonBand constructbnd = createSegmentBand();
        final JRibbonBand contourband = createContourBand();
        final JRibbonBand raccordbnd = createRaccordBand();
        final JRibbonBand otherbnd = createOtherBand();
        return new RibbonTask(AbstractTranslation.getInstance().translateStr("Rapide"), new AbstractRibbonBand[]{droitebnd, constructbnd, contourband, raccordbnd, otherbnd});
    }

    /**
     * Line at a given angle through StraightLineAngleActionListener; the TOP button of the
     * advanced straight-line band.
     */
    @Nullable
    private JCommandButton straightLineAngle() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Angle");
        return makeButton(label, STRAIGHT_LINE_ANGLE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite avec un angle donn\u00e9."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineAngleActionListener(frame, controller));

    }

    /**
     * Bisector of two segments through StraightLineBissectorActionListener; MEDIUM in the advanced
     * band.
     */
    @Nullable
    private JCommandButton straightLineBisector() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Bissectrice");
        return makeButton(label, STRAIGHT_LINE_BISECTOR_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite bissectrice de deux segments"),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineBissectorActionListener(frame, controller));

    }

    /**
     * Line at a given distance from another line through StraightLineDistanceActionListener; its
     * footer reads ALT + D, shown in the tooltip only.
     */
    @Nullable
    private JCommandButton straightLineDistance() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Distance");
        return makeButton(label, STRAIGHT_LINE_DISTANCE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite \u00e0 une distance donn\u00e9e d\u2019une autre droite."),
                MessageFormat.format(RACCOURCI_CLAVIER, "ALT + D"), new StraightLineDistanceActionListener(frame, controller));
    }

    /**
     * Perpendicular bisector of two points through StraightLineMediatorActionListener; MEDIUM in
     * the advanced band.
     */
    @Nullable
    private JCommandButton straightLineMediator() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("M\u00e9diatrice");
        return makeButton(label, STRAIGHT_LINE_MEDIATOR_TWO_POINTS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite m\u00e9diatrice de deux points."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineMediatorActionListener(frame, controller));

    }

    /**
     * Line orthogonal to another line through StraightLineOrthogonalActionListener; last TOP
     * button of the Construction straight-line band.
     */
    @Nullable
    private JCommandButton straightLineOrtho() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Orthogonale");
        return makeButton(label, STRAIGHT_LINE_ORTHOGONAL_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite orthogonale \u00e0 une autre droite."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineOrthogonalActionListener(frame, controller));

    }

    /**
     * Line parallel to another line through StraightLineParallelActionListener; TOP in the
     * Construction straight-line band.
     */
    @Nullable
    private JCommandButton straightLineParallel() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Parall\u00e8le");
        return makeButton(label, STRAIGHT_LINE_PARALLELE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite parall\u00e8le \u00e0 une autre droite."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineParallelActionListener(frame, controller));

    }

    /**
     * Line tangent to a circle through a point, handled by StraightLineTangentActionListener. Its
     * label "Tangent" is shared with straightLineTangentTwo and tangente(); only the icon and the
     * tooltip separate them.
     */
    @Nullable
    private JCommandButton straightLineTangentPoint() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tangent");
        return makeButton(label, TANGENT_POINT_CURVE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite tangente \u00e0 un cercle passant par un point."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineTangentActionListener(frame, controller));

    }

    /**
     * Line tangent to two circles through StraightLineTangentCirclesActionListener, with
     * STRAIGHT_LINE_TANGENT_CURVE_CURVE_PNG; last in the advanced band.
     */
    @Nullable
    private JCommandButton straightLineTangentTwo() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tangent");
        return makeButton(label, STRAIGHT_LINE_TANGENT_CURVE_CURVE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite tangente \u00e0 deux cercles."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineTangentCirclesActionListener(frame, controller));

    }

    /**
     * Line through two points via StraightLineTwoPointsActionListener. Its label "Point" is also
     * the title of the point input band.
     */
    @Nullable
    private JCommandButton straightLineTwoPoints() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Point");
        return makeButton(label, STRAIGHT_LINE_TWO_POINTS_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une droite passant par deux points."),
                PAS_DE_RACCOURCI_CLAVIER, new StraightLineTwoPointsActionListener(frame, controller));

    }

    /**
     * Central symmetry through SymetryPointActionListener; it fetches the translation instance
     * separately for the label and for the description instead of keeping it in a local.
     */
    @Nullable
    private JCommandButton symetryPoint() {
        final String label = AbstractTranslation.getInstance().translateStr("Sym\u00e9trie centrale");
        return makeButton(label, TRANSFORM_SYMETRY_POINT_PNG, getTitleDesc(label),
                AbstractTranslation.getInstance()
                        .translateStr("Cette action permet de r\u00e9aliser une sym\u00e9trie par rapport \u00e0 un point."),
                PAS_DE_RACCOURCI_CLAVIER, new SymetryPointActionListener(frame, controller));
    }

    /**
     * Axial symmetry through SymetryStraightActionListener; last MEDIUM button of the
     * transformation band.
     */
    @Nullable
    private JCommandButton symetryStraightLine() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Sym\u00e9trie axiale");
        return makeButton(label, TRANSFORM_SYMETRY_STRAIGHT_LINE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une sym\u00e9trie par rapport \u00e0 un axe."),
                PAS_DE_RACCOURCI_CLAVIER, new SymetryStraightActionListener(frame, controller));
    }

    /**
     * Segment tangent to two circles through SegmentTangentActionListener; second button of the
     * quick segment band.
     */
    @Nullable
    private JCommandButton tangente() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Tangent");
        return makeButton(label, SPEED_SEGMENT_TANGENT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un segment tangent \u00e0 deux cercles."),
                PAS_DE_RACCOURCI_CLAVIER, new SegmentTangentActionListener(frame, controller));
    }

    /**
     * Centres a paragraph through TextCenterActionListener; MEDIUM in the alignment band.
     */
    @Nullable
    private JCommandButton textAlignCenter() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Centrer");
        return makeButton(label, TEXT_CENTER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019aligner un paragraphe au centre."),
                PAS_DE_RACCOURCI_CLAVIER, new TextCenterActionListener(frame, controller));
    }

    /**
     * Justifies a paragraph through TextJustifyActionListener; last button of the alignment band.
     */
    @Nullable
    private JCommandButton textAlignJustify() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Justifi\u00e9");
        return makeButton(label, TEXT_JUSTIFY_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de justifier un paragraphe."),
                PAS_DE_RACCOURCI_CLAVIER, new TextJustifyActionListener(frame, controller));
    }

    /**
     * Aligns a paragraph to the left through TextLeftActionListener; the TOP button of the
     * alignment band.
     */
    @Nullable
    private JCommandButton textAlignLeft() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Gauche");
        return makeButton(label, TEXT_LEFT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019aligner un paragraphe \u00e0 gauche."),
                PAS_DE_RACCOURCI_CLAVIER, new TextLeftActionListener(frame, controller));

    }

    /**
     * Aligns a paragraph to the right through TextRightActionListener; MEDIUM in the alignment
     * band.
     */
    @Nullable
    private JCommandButton textAlignRight() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Droite");
        return makeButton(label, TEXT_RIGHT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019aligner un paragraphe \u00e0 droite."),
                PAS_DE_RACCOURCI_CLAVIER, new TextRightActionListener(frame, controller));
    }

    /**
     * Creates a text area through TextCreateActionListener; first button of the text creation
     * band.
     */
    @Nullable
    private JCommandButton textCreation() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Texte");
        return makeButton(label, TEXT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er une zone de texte."),
                PAS_DE_RACCOURCI_CLAVIER, new TextCreateActionListener(frame, controller));
    }

    /**
     * Text tab: creation, font style, alignment and font bands, left to right.
     */
    @Nullable
    private RibbonTask textTask() {
        final JRibbonBand screatebnd = createTextBand();
        final JRibbonBand textbnd = createPoliceBand();
        final JRibbonBand paragraphBand = createTextAlignBand();
        final JRibbonBand fontband = createFontBand();

        return new RibbonTask(AbstractTranslation.getInstance().translateStr("Texte"), new AbstractRibbonBand[]{screatebnd, textbnd, paragraphBand, fontband});
    }

    /**
     * Translation through TranslationActionListener; first TOP button of the transformation band.
     */
    @Nullable
    private JCommandButton translation() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Translation");
        return makeButton(label, TRANSFORM_TRANSLATION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une translation."),
                PAS_DE_RACCOURCI_CLAVIER, new TranslationActionListener(frame, controller));
    }

    /**
     * Static because it reads no instance field: it passes null as listener, and
     * createConstructionBand disables the button right after building it.
     */
    @Nullable
    private static JCommandButton constructionCenter() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Centre");
        return makeButton(label, POINT_CENTER_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point centre d\u2019un contour ferm\u00e9."),
                PAS_DE_RACCOURCI_CLAVIER, null);
    }

    /**
     * Same label "Centre" as constructionCenter but with its own icon and description; also
     * listener-less and disabled by its band.
     */
    @Nullable
    private static JCommandButton constructionComplex() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Centre");
        return makeButton(label, POINT_CENTER_COMPLEX_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de cr\u00e9er un point centre d\u2019un contour ferm\u00e9 en prenant en compte les contours int\u00e9rieurs."),
                PAS_DE_RACCOURCI_CLAVIER, null);
    }

    /**
     * Copy button with a CTRL + C footer and a null listener; createEditionBand disables it.
     */
    @Nullable
    private static JCommandButton copy() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Copier");
        return makeButton(label, EDIT_COPY_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de copier un ensemble d\u2019objets s\u00e9lectionn\u00e9s."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + C"), null);
    }

    /**
     * Cut button with a CTRL + X footer and a null listener; createEditionBand disables it.
     */
    @Nullable
    private static JCommandButton cut() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Couper");
        return makeButton(label, EDIT_CUT_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de couper un ensemble d\u2019objets s\u00e9lectionn\u00e9s."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + X"), null);
    }

    /**
     * Axis dimension using DIMENSION_ANGLE_PNG and a null listener; createCotationBand disables
     * it.
     */
    @Nullable
    private static JCommandButton dimensionAxe() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Axe");
        return makeButton(label, DIMENSION_ANGLE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de r\u00e9aliser une cotation rectiligne inclin\u00e9e par rapport \u00e0 un axe."),
                PAS_DE_RACCOURCI_CLAVIER, null);
    }

    /**
     * Loads a tooltip image from the classpath through ZalroLorApp's class. Every name passed
     * starts with "/", so it is resolved as an absolute resource path. If the resource is absent,
     * getResource yields null and ImageIO.read rejects that with an IllegalArgumentException,
     * which is not caught here. ImageIO.read closes the stream it opens, and returns null when no
     * reader handles the format.
     */
    @Nullable
    private static Image getImageFromResource(final String name) {
        try {
            // The stream opened by getResource goes straight into ImageIO.read, so a name without
            // the leading "/" would be looked up relative to ZalroLorApp's package.
            return ImageIO.read(ZalroLorApp.class.getResource(name));
        } catch (final IOException e) {
            // The checked IOException is wrapped so callers need no throws clause; since this
            // method declares none, NeverHappendException has to be an unchecked exception type.
            throw new NeverHappendException(e);
        }
    }

    /**
     * Builds every button icon: the image comes from getScaledImage(name, 10.0) and the icon size
     * from getInPoints(10.0), so both derive from the same 10.0 and changing one without the other
     * makes them disagree.
     */
    @Nullable
    private static ResizableIcon getResizableIconFromResource(final String name) {
        // The same value is used for both width and height, so every icon is square.
        int width = ScreenResolution.getInstance().getInPoints(10.0);
        return ImageWrapperResizableIcon.getIcon(ScreenResolution.getInstance().getScaledImage(
                name, 10.0),
                new Dimension(width, width));
    }

    /**
     * Returns the label unchanged. Every builder routes its tooltip title through here, so a
     * change in this one method changes all tooltip titles at once while leaving the button texts
     * alone.
     */
    @Nullable
    private static String getTitleDesc(final String label) {
        return label;
    }

    /**
     * Surface information with a null listener; createInfoBand disables the button.
     */
    @Nullable
    private static JCommandButton infoSurface() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Surface");
        return makeButton(label, ACTION_SURFACE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de visualiser des informations sur une surface."),
                PAS_DE_RACCOURCI_CLAVIER, null);
    }

    /**
     * Builds one ribbon button. The label becomes the button text and the icon is loaded from the
     * png path. The rich tooltip gets title as its title, description as its single description
     * section, and the keyboard line. The keyboard text only labels the tooltip and no key binding
     * is registered here, so editing it changes no shortcut. Every caller passes
     * getTitleDesc(label) as title, so the tooltip title always equals the button text.
     */
    @Nullable
    private static JCommandButton makeButton(final String label, final String png,
                                             final String title, final String description, final String keyboard,
                                             final ActionListener actionListener) {
        // The label is the visible button text; the icon path is loaded immediately through
        // getResizableIconFromResource.
        final JCommandButton newButton = new JCommandButton(label, getResizableIconFromResource(png));
        final RichTooltip tooltip = new RichTooltip();
        tooltip.setTitle(title);
        tooltip.addDescriptionSection(description);
        // The keyboard text becomes the single footer line, so each tooltip built here has one
        // description section and one footer line.
        tooltip.addFooterSection(keyboard);
        newButton.setActionRichTooltip(tooltip);
        // The static builders pass null here; each of their buttons is disabled by the band that
        // adds it.
        newButton.addActionListener(actionListener);
        return newButton;
    }

    /**
     * Paste button with a CTRL + V footer and a null listener; createEditionBand disables it.
     */
    @Nullable
    private static JCommandButton paste() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Coller");
        return makeButton(label, EDIT_PASTE_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet de coller un ensemble d\u2019objets s\u00e9lectionn\u00e9s."),
                MessageFormat.format(RACCOURCI_CLAVIER, "CTRL + V"), null);
    }

    /**
     * Formula button whose tooltip describes a LaTeX math zone; it has a null listener and
     * createTextBand disables it.
     */
    @Nullable
    private static JCommandButton textFormula() {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final String label = trans.translateStr("Formule");
        return makeButton(label, MATH_FUNCTION_PNG, getTitleDesc(label),
                trans.translateStr("Cette action permet d\u2019afficher une zone repr\u00e9sentant une formule math\u00e9matique d\u00e9crite en langage LATEX."),
                PAS_DE_RACCOURCI_CLAVIER, null);
    }
}
