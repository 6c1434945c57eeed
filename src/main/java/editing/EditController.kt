package editing

import app.visualization.VisualizerScreen

/** The edit controller of [screen]: it tells the editor that the selected model's props changed. */
fun EditController(screen: VisualizerScreen): VisualizerScreen.EditController = screen.getEditController()
