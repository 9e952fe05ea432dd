package imagelistener

import coil.target.Target

/** The image loader's load callbacks (start with the placeholder, success, error) that a target receives. */
typealias LoadListener = Target
