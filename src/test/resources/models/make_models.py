# Makes the tiny models (ONNX, opset 13) with Debian's python3-onnx; ONNX Runtime's optimized-model output (basic level) saves them as .ort.
#  doc_detector: box (cx, cy, w, h) of the dark pixels, from their mean and spread (a uniform rectangle). Goes here, for the tests.
#  ocr: mean brightness of each quarter of the width -> logits [1, 4, 3]: white = blank, dark = class 1, grey = class 2.
#       Goes here as ocr_latin.ort, for the tests.
#  face_embedder: 4x4 average pooling of each channel -> a 48-value embedding. The app ships it: src/main/assets/models.
import numpy as np
import onnx
from onnx import TensorProto, helper, numpy_helper

def save(nodes, inputs, outputs, inits, path):
    graph = helper.make_graph(nodes, path, inputs, outputs, [numpy_helper.from_array(v, k) for k, v in inits.items()])
    model = helper.make_model(graph, opset_imports=[helper.make_opsetid("", 13)])
    model.ir_version = 7
    onnx.checker.check_model(model)
    onnx.save(model, path)

N = 320
coords = (np.arange(N, dtype=np.float32) + 0.5) / N
save([
    helper.make_node("ReduceMean", ["image"], ["gray"], axes=[1], keepdims=1),
    helper.make_node("Sub", ["one", "gray"], ["mask"]),
    helper.make_node("ReduceSum", ["mask"], ["mass"], keepdims=1),
    helper.make_node("Mul", ["mask", "xs"], ["mx"]), helper.make_node("Mul", ["mx", "xs"], ["mxx"]),
    helper.make_node("Mul", ["mask", "ys"], ["my"]), helper.make_node("Mul", ["my", "ys"], ["myy"]),
    *[helper.make_node("ReduceSum", [a], [a + "_s"], keepdims=1) for a in ["mx", "mxx", "my", "myy"]],
    helper.make_node("Div", ["mx_s", "mass"], ["cx"]), helper.make_node("Div", ["mxx_s", "mass"], ["ex2"]),
    helper.make_node("Div", ["my_s", "mass"], ["cy"]), helper.make_node("Div", ["myy_s", "mass"], ["ey2"]),
    helper.make_node("Mul", ["cx", "cx"], ["cx2"]), helper.make_node("Sub", ["ex2", "cx2"], ["vx"]),
    helper.make_node("Mul", ["cy", "cy"], ["cy2"]), helper.make_node("Sub", ["ey2", "cy2"], ["vy"]),
    helper.make_node("Mul", ["vx", "twelve"], ["vx12"]), helper.make_node("Sqrt", ["vx12"], ["w"]),
    helper.make_node("Mul", ["vy", "twelve"], ["vy12"]), helper.make_node("Sqrt", ["vy12"], ["h"]),
    helper.make_node("Concat", ["cx", "cy", "w", "h"], ["box4"], axis=3),
    helper.make_node("Reshape", ["box4", "shape"], ["box"]),
], [helper.make_tensor_value_info("image", TensorProto.FLOAT, [1, 3, N, N])],
   [helper.make_tensor_value_info("box", TensorProto.FLOAT, [1, 4])],
   {"one": np.array(1, np.float32), "twelve": np.array(12, np.float32), "shape": np.array([1, 4], np.int64),
    "xs": coords.reshape(1, 1, 1, N), "ys": coords.reshape(1, 1, N, 1)}, "doc_detector.onnx")

save([
    helper.make_node("ReduceMean", ["image"], ["cols"], axes=[1, 2], keepdims=0),
    helper.make_node("Reshape", ["cols", "quarters"], ["q"]),
    helper.make_node("ReduceMean", ["q"], ["v"], axes=[2], keepdims=1),
    helper.make_node("Sub", ["one", "v"], ["dark"]),
    helper.make_node("Sub", ["v", "half"], ["d"]), helper.make_node("Abs", ["d"], ["ad"]),
    helper.make_node("Sub", ["half", "ad"], ["grey"]),
    helper.make_node("Concat", ["v", "dark", "grey"], ["logits"], axis=2),
], [helper.make_tensor_value_info("image", TensorProto.FLOAT, [1, 1, 48, 192])],
   [helper.make_tensor_value_info("logits", TensorProto.FLOAT, [1, 4, 3])],
   {"one": np.array(1, np.float32), "half": np.array(0.5, np.float32), "quarters": np.array([1, 4, 48], np.int64)},
   "ocr_latin.onnx")

save([
    helper.make_node("AveragePool", ["image"], ["pooled"], kernel_shape=[28, 28], strides=[28, 28]),
    helper.make_node("Flatten", ["pooled"], ["embedding"], axis=1),
], [helper.make_tensor_value_info("image", TensorProto.FLOAT, [1, 3, 112, 112])],
   [helper.make_tensor_value_info("embedding", TensorProto.FLOAT, [1, 48])], {}, "face_embedder.onnx")
