package fr.zalrolor.document;

import fr.zalrolor.action.zoom.ScaleOneActionListener;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.IsClientListener;
import fr.zalrolor.kernel.view.MouseWheelMouseThread;
import fr.zalrolor.main.ZalroLorApp;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.DocView;
import fr.zalrolor.point.Point2D;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.Timer;

/**
 * The class <code>DocClientMouseAndKeysListener</code> allows to treat events
 * from a client view which implements the interface <code>IsClientListener</code>. The
 * class <code>DocClientMouseAndKeysListener</code> implements the interface <code>IsClientListener</code>.
 * The class <code>DocClientMouseAndKeysListener</code> has the following attributes :
 * <UL>
 * <LI>MOVE_WINDOW indicates the state in which the window is moved (space key down).</LI>
 * <LI>NOTHING allows to indicates the initial "none" state.</LI>
 * <LI>ZOOM_FACT the value that the zoom factor will take under a single middle click.</LI>
 * <LI>docCtrl the document controler.</LI>
 * <LI>currentButton the mouse button currently in use.</LI>
 * <LI>bClicked tells if the click has already been treated.</LI>
 * <LI>bDragged tells if there is a drag action.</LI>
 * <LI>bPressed tells if there is a pressed method.</LI>
 * <LI>bSpace tells if the space key is down.</LI>
 * <LI>superAction indicates the kind of simple action
 * (to move the window, nothing for the moment).</LI>
 * <LI>pointStart the point of event when it occurs from the mouse pressed.</LI>
 * <LI>thread the thread which allows to zoom from mouse's wheel.</LI>
 * <LI>unitsToScroll the wheel rotations not yet treated.</LI>
 * <LI>wasDoubleClick tells if a double click has been made.</LI>
 * </UL>
 * @see IsClientListener
 */
@SuppressWarnings("PMD.CyclomaticComplexity")
public final class DocClientMouseAndKeysListener implements IsClientListener {

  /**
   * <code>MOVE_WINDOW</code>.
   */
  private static final int MOVE_WINDOW = 1;
  /**
   * <code>NOTHING</code>.
   */
  private static final int NOTHING = 0;
  /**
   * <code>ZOOM_FACT</code>.
   */
  private static final double ZOOM_FACT = 4.0;
  /**
   * <code>currentButton</code>.
   */
  private int currentButton;
  /**
   * The document controler.
   */
  private final DocCtrl docCtrl;
  /**
   * The drag boolean value.
   */
  private boolean bDragged;
  /**
   * The pressed boolean value.
   */
  private boolean bPressed;
  /**
   * The space boolean value.
   */
  private boolean bSpace;
  /**
   * The clicked boolean value.
   */
  private boolean bClicked;
  /**
   * <code>superAction</code>.
   */
  private int superAction = NOTHING;
  /**
   * Point de depart de l'action drag.
   */
  private Point pointStart;
  /**
   * The thread which allows to zoom from the mouse's wheel.
   */
  private Thread thread;
  /**
   * Number of rotations of the wheel.
   */
  private int unitsToScroll;
  /**
   * Boolean which indicates that a double mouse clicked has been made.
   */
  private boolean wasDoubleClick;


  /**
   * Create a new <code>DocClientMouseAndKeysListener</code> listener from the parent application.
   * @param aDocCtrl the doc controler which contains data.
   */
  public DocClientMouseAndKeysListener(final DocCtrl aDocCtrl) {
    this.docCtrl = aDocCtrl;
  }

  @Override
  public void keyPressed(final KeyEvent e) {
    // doc
    final DocClient myDocClient = (DocClient) e.getSource();
    // The event source is cast to DocClient, so this listener must only be registered on DocClient
    // components.
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    final AbstractAction act = myDocView.getSelected();
    final int keyCode = e.getKeyCode();
    // Any key other than space clears bSpace, so moving the window needs space to be the key last
    // pressed.
    bSpace = keyCode == KeyEvent.VK_SPACE;
    // dispatch of the event :
    if (!act.keyPressed(e, myDocView)) {
      final AbstractAction maction = myDocView.getCurrentAction();
      if (maction != null) {
        maction.keyPressed(e, myDocView);
      }
    }
  }


  @Override
  public void keyReleased(final KeyEvent e) {
    // doc
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    final int keyCode = e.getKeyCode();
    if (keyCode == KeyEvent.VK_SPACE) {
      bSpace = false;
    }
    // Releasing any key, not only space, ends a window move and restores the default cursor.
    superAction = NOTHING;
    myDocClient.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // dispatch of the event :

    final AbstractAction act = myDocView.getSelected();
    if (!act.keyReleased(e)) {
      final AbstractAction maction = myDocView.getCurrentAction();
      if (maction != null) {
        maction.keyReleased(e);
      }
    }
  }


  @Override
  public void keyTyped(final KeyEvent e) {
    // doc
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    // dispatch of the event :
    final AbstractAction maction = myDocView.getCurrentAction();
    if (maction != null) {
      maction.keyTyped(e);
    }
  }


  /**
   * Notifies the application doc.
   * @param e the <code>MouseEvent</code>.
   */
  @Override
  public void mouseClicked(final MouseEvent e) {
    // doc :
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    // Dispatch follows the button recorded by mousePressed, not the button of this event. The left
    // button acts, the middle one zooms.
    if ((currentButton == MouseEvent.BUTTON1) || (currentButton == MouseEvent.BUTTON2)) {
      // dispatch of the event :
      if (!bClicked) {
        // mouseReleased also calls this method for a release without drag, and AWT sends its own
        // click too. bClicked lets only the first one through until the next press resets it.
        process(e, myDocView);
      }
    } else if (currentButton == MouseEvent.BUTTON3) {
      final AbstractAction pAction = myDocView.getSelected();
      pAction.mouseClicked(e, myDocView);
    }
  }


  /**
   * 1. Superaction deplacer la doc. 2. action en cours sur la souris. 3. rien du tout.
   * @param e the <code>MouseEvent</code>.
   */
  @Override
  public void mouseDragged(final MouseEvent e) {
    // set de la variable d'etat
    bDragged = true;
    // doc
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    // Drags dispatch on the button recorded at press time.
    if (currentButton == MouseEvent.BUTTON1) {
      // si geree par les actions en cours :
      if (superAction == NOTHING) {
        // action en cours
        draggedLeft(e, myDocView);
      } else if (superAction == MOVE_WINDOW) {
        // deplacement de la fenetre :
        moveWindow(e, myDocView);
      }
    } else if (currentButton == MouseEvent.BUTTON3) {
      // on transmet l'action
      draggedRight(e, myDocView);
    }
  }


  /**
   * Notifies the current actions.
   * @param e the <code>MouseEvent</code>.
   */
  @Override
  public void mouseEntered(final MouseEvent e) {
    // doc :
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    // Focus is taken on entry so that key events, including space, reach this client.
    myDocClient.requestFocusInWindow();
    // A space release outside the client is not seen here, so the space state is reset on entering
    // and on leaving.
    bSpace = false;
    myDocClient.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    if (currentButton == MouseEvent.BUTTON1) {
      // action en cours
      final AbstractAction pAction = myDocView.getCurrentAction();
      if (pAction != null) {
        pAction.mouseEntered(e);
      }
    } else if (currentButton == MouseEvent.BUTTON3) {
      final AbstractAction pAction = myDocView.getSelected();
      pAction.mouseEntered(e);
    }
  }


  /**
   * Notifies the current action.
   * @param e the <code>MouseEvent</code>.
   */
  @Override
  public void mouseExited(final MouseEvent e) {
    // doc :
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    bSpace = false;
    myDocClient.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // si geree par les actions en cours :
    if (currentButton == MouseEvent.BUTTON1) {
      // action en cours
      final AbstractAction pAction = myDocView.getCurrentAction();
      if (pAction != null) {
        pAction.mouseExited(e);
      }
    } else if (currentButton == MouseEvent.BUTTON3) {
      final AbstractAction pAction = myDocView.getSelected();
      pAction.mouseExited(e);
    }
  }


  /**
   * Notifies the current action.
   * @param e the <code>MouseEvent</code>.
   */
  @Override
  public void mouseMoved(final MouseEvent e) {
    // doc :
    final DocClient myDocClient = (DocClient) e.getSource();
    final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
    // The hand cursor only signals that a press will move the window. The move itself starts in
    // pressedLeft.
    if (bSpace) {
      myDocClient.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
    // si geree par les actions en cours :
    final AbstractAction pAction = myDocView.getCurrentAction();
    if (pAction != null) {
      pAction.mouseMoved(e, myDocView);
    }
    final AbstractAction selected = myDocView.getSelected();
    // Both the current action, when there is one, and the selected action receive every move, the
    // current one first.
    selected.mouseMoved(e, myDocView);
  }


  /**
   * Notifies the objects selected and appends a point if a mouse button is pressed.
   * @param e the <code>MouseEvent</code>.
   */
  @edu.umd.cs.findbugs.annotations.SuppressWarnings("UC_USELESS_CONDITION")
  @Override
  public void mousePressed(final MouseEvent e) {
    // doc :
    final int button = e.getButton();
    if (currentButton != MouseEvent.BUTTON1 || button != MouseEvent.BUTTON3
        || currentButton != MouseEvent.BUTTON3 || button != MouseEvent.BUTTON1) {
      // set de la variable d'etat
      bPressed = true;
      // A new press re-arms click handling and cancels any window move left over from before.
      bClicked = false;
      superAction = NOTHING;
      // doc
      final DocClient myDocClient = (DocClient) e.getSource();
      final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
      // The button stored here drives the later drag, release and click handling.
      currentButton = button;
      if (currentButton == MouseEvent.BUTTON1) {
        pressedLeft(e, myDocClient, myDocView);
      } else if (currentButton == MouseEvent.BUTTON3) {
        pressedRight(e, myDocView);
      }
    }
  }


  /**
   * Notifies the application doc.
   * @param e the <code>MouseEvent</code>.
   * @see #mouseClicked(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseReleased(final MouseEvent e) {
    // Releases of any button other than the last one pressed are ignored.
    if (e.getButton() == currentButton) {
      if (!bPressed) {
        // A release with no recorded press is turned into a press first, so actions see a press
        // before the release.
        mousePressed(e);
      }
      // set de la variable d'etat
      bPressed = false;
      // doc :
      final DocClient myDocClient = (DocClient) e.getSource();
      final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
      if (currentButton == MouseEvent.BUTTON1) {
        // traitements :
        releasedLeft(e, myDocClient, myDocView);
      } else if (currentButton == MouseEvent.BUTTON3) {
        releasedRight(e, myDocView);
      }
      if (!bDragged) {
        // A release without drag counts as a click. See the bClicked guard in mouseClicked.
        mouseClicked(e);
      }
      // Reset here so the next press starts as a non-drag.
      bDragged = false;
    }
  }


  @Override
  public void mouseWheelMoved(final MouseWheelEvent e) {
    // Only unit scrolling zooms. Block scrolling is ignored.
    if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
      // Wheel mouse up and down
      final int units = e.getUnitsToScroll();
      unitsToScroll += units;
      // While a zoom thread is still running, wheel units only accumulate. The next event after it
      // ends starts one thread with the whole sum: with events of 3 and 3 during the run, a later
      // event of 3 passes 9. Units left over when no further event comes wait for the next one.
      if (thread == null || !thread.isAlive()) {
        final DocClient myDocClient = (DocClient) e.getSource();
        final AbstractDocView myDocView = myDocClient.getDocMiddle().getDocView();
        // thread :
        final Runnable wheel = new MouseWheelMouseThread(myDocView, unitsToScroll);
        thread = new Thread(wheel);
        thread.start();
        // Reset only after handing the sum to the new thread, so no accumulated unit is counted
        // twice.
        unitsToScroll = 0;
      }
    }
  }


  /**
   * Return <code>wasDoubleClick</code>.
   * @return <code>wasDoubleClick</code>.
   */
  boolean isWasDoubleClick() {
    return wasDoubleClick;
  }


  /**
   * Set <code>boolean</code>.
   * @param aWasDoubleClick boolean value.
   */
  void setWasDoubleClick(final boolean aWasDoubleClick) {
    this.wasDoubleClick = aWasDoubleClick;
  }


  /**
   * Action lorsque l'on appuie sur le bouton de la souris.
   * @param e the <code>MouseEvent</code>.
   * @param docClient the client doc.
   * @param myDocView the current view.
   */
  private void pressedLeft(final MouseEvent e, final DocClient docClient, final AbstractDocView myDocView) {
    // Holding space moves the window, except in a view for which isDocVisu is true. In that case,
    // as without space, the press goes to the current action.
    if (bSpace && !docCtrl.isDocVisu(myDocView)) {
      superAction = MOVE_WINDOW;
      docClient.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      // Anchor for the first step of moveWindow.
      pointStart = e.getPoint();
    } else {
      // si geree par les actions en cours :
      final AbstractAction pAction = myDocView.getCurrentAction();
      if (pAction != null) {
        pAction.mousePressed(e, myDocView);
      }
    }
  }

  private void process(final MouseEvent e, final AbstractDocView myDocView) {
    // Marked before dispatch so that the second click call for the same press is skipped.
    bClicked = true;
    currentButton = e.getButton();
    if (currentButton == MouseEvent.BUTTON1) {
      leftClick(e, myDocView);
    } else if ((currentButton == MouseEvent.BUTTON2) && (e.getClickCount() == 2) && !e.isConsumed()) {
      middleDoubleClick(e, myDocView);
    } else if ((currentButton == MouseEvent.BUTTON2) && (e.getClickCount() == 1) && !e.isConsumed()) {
      middleClick(e, myDocView);
    }
  }

  private void middleDoubleClick(final MouseEvent e, final AbstractDocView myDocView) {
    // Consuming the event makes process ignore it if it comes back with the same event.
    e.consume();
    // Tells the pending single-click timer to skip its zoom.
    wasDoubleClick = true;
    final ZalroLorApp frame = ZalroLorSingleton.getInstance().getFrame();
    // The event is launch in an another thread.
    new ScaleOneActionListener(frame, docCtrl, myDocView).start();
  }

  private void middleClick(final MouseEvent e, final AbstractDocView myDocView) {
    e.consume();
    // The single-click zoom waits for the platform double-click interval, in milliseconds. A
    // double click arriving meanwhile can then cancel it through wasDoubleClick. The Swing timer
    // runs it once, on the event thread.
    final int aTime = (int) Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
    final Timer timer = new Timer(aTime,
            new ActionListener() {

              @Override
              public void actionPerformed(final ActionEvent event) {
                treat(e, myDocView);
              }

              private void treat(final MouseEvent e, final AbstractDocView myDocView) {
                // An other thread has been activated too for doubleclick
                if (isWasDoubleClick()) {
                  // The flag is cleared by the first timer that sees it, so one double click
                  // cancels one pending zoom.
                  setWasDoubleClick(false);
                } else {
                  // Action done if the doubleclick wasn.t pressed :
                  final DocVisuInfo docVisuInfo = myDocView.getDocVisuInfo();
                  // The document point under the cursor is taken before the zoom changes, so the
                  // view can be moved back onto it afterwards.
                  final Point2D firstPoint = docVisuInfo.getPoint2D(0, e.getPoint());
                  final double newZoomFactor = docVisuInfo.setZoomFact(ZOOM_FACT);
                  docVisuInfo.moveToPoint(firstPoint);
                  // The zoom field works in percent, truncated: a factor of 4.0 gives 400, and 1.257
                  // gives 125.
                  final int value = (int) (newZoomFactor * 100);
                  if (myDocView instanceof DocView) {
                    final DocView docView = (DocView) myDocView;
                    docView.setZoomValue(newZoomFactor);
                    // new value for the value :
                    docView.setZoomText(value);
                  }
                  // Scroll bar repaint is held off while both bars are re-initialised, and the
                  // view is repainted once at the end.
                  docVisuInfo.setScrollBarRepaint(false);
                  myDocView.initDocumentHorScrollBar();
                  myDocView.initDocumentVerScrollBar();
                  docVisuInfo.setScrollBarRepaint(true);
                  myDocView.repaint();
                }
              }
            });
    timer.setRepeats(false);
    timer.start();
  }

  /**
   * Action to do when user left mouse button was released.
   * @param e the <code>MouseEvent</code>.
   * @param docClient the client doc.
   * @param myDocView the doc view.
   */
  private void releasedLeft(final MouseEvent e, final DocClient docClient, final AbstractDocView myDocView) {
    // action en cours
    final AbstractAction pAction = myDocView.getCurrentAction();
    // A window move ends here only when space is still held and there is no current action.
    // Otherwise the current action, if any, gets the release.
    if (bSpace && (pAction == null) && (!docCtrl.isDocVisu(myDocView))) {
      superAction = NOTHING;
      docClient.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } else if (pAction != null) {
      pAction.mouseReleased(e, myDocView);
    }
  }

  /**
   * Move window.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private void moveWindow(final MouseEvent e, final AbstractDocView myDocView) {
    // deplacement de la fenetre :
    final Point pEnd = e.getPoint();
    final DocVisuInfo docVisuInfo = myDocView.getDocVisuInfo();
    // The offset is measured in document coordinates between the previous and the current mouse
    // position.
    final Point2D pt1d = docVisuInfo.getPoint2D(0, pointStart);
    final Point2D pt2d = docVisuInfo.getPoint2D(0, pEnd);
    docVisuInfo.moveTo(pt2d.getAbscisse() - pt1d.getAbscisse(), pt2d.getOrdonnee() - pt1d.getOrdonnee());
    // Advancing the anchor makes each drag event move by its own step: dragging from x=100 to 110
    // and then to 115 moves by the document length of 10 pixels, then of 5.
    pointStart = pEnd;
    myDocView.repaint();
  }

  /**
   * Action when user mouse button 3 is pressed.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private static void pressedRight(final MouseEvent e, final AbstractDocView myDocView) {
    // on appuie sur le bouton
    final AbstractAction selected = myDocView.getSelected();
    // getSelected is used without a null check throughout, unlike getCurrentAction, which may
    // return null.
    selected.mousePressed(e, myDocView);
  }

  /**
   * Click with mouse button 1, transmitted to the current action.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private static void leftClick(final MouseEvent e, final AbstractDocView myDocView) {
    // on appuie sur le bouton1,
    // action en cours
    final AbstractAction pAction = myDocView.getCurrentAction();
    if (pAction != null) {
      pAction.mouseClicked(e, myDocView);
    }
  }

  /**
   * Action keeped by the current selected action.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private static void releasedRight(final MouseEvent e, final AbstractDocView myDocView) {
    // on appuie/relache sur le bouton3,
    // action selected
    final AbstractAction selected = myDocView.getSelected();
    selected.mouseReleased(e, myDocView);
  }

  /**
   * Drag with mouse button 1, transmitted to the current action.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private static void draggedLeft(final MouseEvent e, final AbstractDocView myDocView) {
    // bouton1
    // action en cours
    final AbstractAction pAction = myDocView.getCurrentAction();
    if (pAction != null) {
      // drag de la souris, action en cours :
      pAction.mouseDragged(e, myDocView);
    }
  }

  /**
   * Drag with mouse button 3, transmitted to the selected action.
   * @param e the <code>MouseEvent</code>.
   * @param myDocView the doc view.
   */
  private static void draggedRight(final MouseEvent e, final AbstractDocView myDocView) {
    // bouton3,
    // action selected :
    final AbstractAction selected = myDocView.getSelected();
    selected.mouseDragged(e, myDocView);
  }
}
